package com.welbelix.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welbelix.fusionsdk.adapter.IAdapterCallback;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IAdapterHelperCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Plays the game and the SDK's upper layer: prints and records each callback, as name[arguments]. */
public class Recorder implements InvocationHandler {

	public final List<String> calls = new CopyOnWriteArrayList<String>();

	/** Hands in the game's listener and both callbacks, as the SDK's upper layer does. */
	public Recorder register() {
		Object callbacks = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {FusionSDKListener.class, IAdapterCallback.class, IAdapterHelperCallback.class}, this);
		UsLocalSaveHelper.getInstance().setUsListener((FusionSDKListener) callbacks);
		UsLocalSaveHelper.getInstance().setAdapterCallback((IAdapterCallback) callbacks);
		UsLocalSaveHelper.getInstance().setAdapterHelperCallback((IAdapterHelperCallback) callbacks);
		return this;
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		// onLogoutSuccess has no arguments: the saved login that the game sees then is recorded.
		if (method.getName().equals("onLogoutSuccess")) {
			args = new Object[] {UsLocalSaveHelper.getInstance().getAccountID()};
		}
		String call = method.getName() + Arrays.deepToString(args == null ? new Object[0] : args);
		System.out.println("callback " + call);
		calls.add(call);
		return null;
	}

	/** Idles the main looper until the condition holds, for at most five seconds. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** The first call that starts with prefix, once there is one. */
	public String await(String prefix) throws InterruptedException {
		until(() -> calls.stream().anyMatch(call -> call.startsWith(prefix)));
		return calls.stream().filter(call -> call.startsWith(prefix)).findFirst().get();
	}
}
