/*
 * Stand-in for the SDK's server, which can't be had here: it answers the login check, the pay
 * notice, role data and online reports on com.sun.net.httpserver, and records every request.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class SdkServer {

	private static final Set<String> PAID_BILLS = ConcurrentHashMap.newKeySet();
	/** Each request as its path, a space and its JSON body. */
	public static final List<String> REQUESTS = new CopyOnWriteArrayList<String>();
	private static HttpServer server;

	/** Starts listening where the url points, once. */
	public static synchronized void start(String url) throws Exception {
		if (server != null) {
			return;
		}
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				try {
					String path = exchange.getRequestURI().getPath();
					JSONObject request = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
					REQUESTS.add(path + " " + request);
					byte[] answer = answer(path, request).toString().getBytes("UTF-8");
					exchange.sendResponseHeaders(200, answer.length);
					exchange.getResponseBody().write(answer);
				} catch (Exception e) {
					e.printStackTrace();
				}
				exchange.close();
			}
		});
		server.start();
	}

	public static void markPaid(String billNo) {
		PAID_BILLS.add(billNo);
	}

	private static JSONObject answer(String path, JSONObject request) throws Exception {
		JSONObject answer = new JSONObject().put("code", 0);
		if (path.equals("/login/check")) {
			String accountId = request.optString("account_id");
			if (accountId.isEmpty() || request.optString("token").isEmpty()) {
				return answer.put("code", 1001).put("msg", "account id and token are required");
			}
			return answer.put("uid", request.optInt("game_id") + "_" + accountId);
		}
		if (path.equals("/pay/notify") && !PAID_BILLS.contains(request.optString("bill_no"))) {
			return answer.put("code", 2001).put("msg", "bill " + request.optString("bill_no") + " is unpaid");
		}
		return answer;
	}
}
