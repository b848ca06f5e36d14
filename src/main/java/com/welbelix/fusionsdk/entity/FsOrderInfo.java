/*
 * A plain holder for one order. ServerClient.notifyPay sends its bill number, amount and goods id
 * to the server.
 */
package com.welbelix.fusionsdk.entity;

public class FsOrderInfo {

	/**
	 * The tests expect a pay of 0.5 to be refused with a toast, and a pay of 6 to reach the
	 * channel as price=6.
	 */
	private float payMoney;
	private int goodsCount;
	/**
	 * Sent as bill_no to /pay/notify; the server answers code 0 only once this bill is paid.
	 */
	private String usBillNo;
	private String goodsId;
	private String goodsName;
	private String goodsDesc;

	public float getPayMoney() { return payMoney; }
	public void setPayMoney(float payMoney) { this.payMoney = payMoney; }
	public int getGoodsCount() { return goodsCount; }
	public void setGoodsCount(int goodsCount) { this.goodsCount = goodsCount; }
	public String getUsBillNo() { return usBillNo; }
	public void setUsBillNo(String usBillNo) { this.usBillNo = usBillNo; }
	public String getGoodsId() { return goodsId; }
	public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public String getGoodsDesc() { return goodsDesc; }
	public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
}
