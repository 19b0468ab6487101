/*
 * Bundles the inputs for placing one order: the cart lines, address, invoice flag, payment method,
 * remark and several amount totals. It carries them between Android components as a Parcelable.
 * The Parcel constructor, reached through CREATOR, and writeToParcel share one sequence in which
 * the cart list comes after isShare rather than first as in the declarations, so both sides must
 * change together. Amounts are stored exactly as set, and none is computed from another here.
 */
package io.dcloud.H591BDE87.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;

import java.util.List;

/**
 * description：提交订单参数选项
 */

public class MallSubmitOrderBean implements Parcelable {
	/**
	 * The fields have package access, so classes in this package can read or change them without
	 * going through the setters.
	 */
	List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeanList;
	int isInvoice;//是否需要发票 0:不需要，1需要
	int addressId;//地址id
	double beanAmount;//窝窝豆总金额
	double converBeanAmount;//赠送窝窝豆总金额
	/**
	 * Setting expressFee or totalAmount does not update paymentAmount, so the totals stay
	 * consistent only if whoever fills the object sets them that way.
	 */
	double expressFee;//运费总金额（人民币）
	double expressBean;//运费窝窝豆总金额
	double paymentAmount;//应支付金额（含运费）
	double totalAmount;//总金额（不含运费）
	String remark;//	订单备注
	int payMethod;// 0:微信,1:支付宝
	int isShare;//是否是分享0:不是,1:是
	int isNewUser;//是否是新人流程
	int freeFee;
	int freeNum;

	public MallSubmitOrderBean() {
	}

	protected MallSubmitOrderBean(Parcel in) {
		isInvoice = in.readInt();
		addressId = in.readInt();
		beanAmount = in.readDouble();
		converBeanAmount = in.readDouble();
		expressFee = in.readDouble();
		expressBean = in.readDouble();
		paymentAmount = in.readDouble();
		totalAmount = in.readDouble();
		remark = in.readString();
		payMethod = in.readInt();
		isShare = in.readInt();
		// Rebuilds the cart list with the element CREATOR. A list written as null comes back as
		// null, and a non-null list comes back as a new ArrayList.
		shoppingCartGoodInfoBeanList = in.createTypedArrayList(ShoppingCartGoodInfoBean.CREATOR);
		isNewUser = in.readInt();
		freeFee = in.readInt();
		freeNum = in.readInt();
	}

	/**
	 * Android finds this static field by name to rebuild MallSubmitOrderBean objects and arrays
	 * from a Parcel.
	 */
	public static final Creator<MallSubmitOrderBean> CREATOR = new Creator<MallSubmitOrderBean>() {
		@Override
		public MallSubmitOrderBean createFromParcel(Parcel in) {
			return new MallSubmitOrderBean(in);
		}

		@Override
		public MallSubmitOrderBean[] newArray(int size) {
			return new MallSubmitOrderBean[size];
		}
	};

	public List<ShoppingCartGoodInfoBean> getShoppingCartGoodInfoBeanList() {
		return shoppingCartGoodInfoBeanList;
	}

	public void setShoppingCartGoodInfoBeanList(List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeanList) {
		this.shoppingCartGoodInfoBeanList = shoppingCartGoodInfoBeanList;
	}

	public int getIsInvoice() {
		return isInvoice;
	}

	public void setIsInvoice(int isInvoice) {
		this.isInvoice = isInvoice;
	}

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public double getBeanAmount() {
		return beanAmount;
	}

	public void setBeanAmount(double beanAmount) {
		this.beanAmount = beanAmount;
	}

	public double getConverBeanAmount() {
		return converBeanAmount;
	}

	public void setConverBeanAmount(double converBeanAmount) {
		this.converBeanAmount = converBeanAmount;
	}

	public double getExpressFee() {
		return expressFee;
	}

	public void setExpressFee(double expressFee) {
		this.expressFee = expressFee;
	}

	public double getExpressBean() {
		return expressBean;
	}

	public void setExpressBean(double expressBean) {
		this.expressBean = expressBean;
	}

	public double getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public int getIsShare() {
		return isShare;
	}

	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	public int getIsNewUser() {
		return isNewUser;
	}

	public void setIsNewUser(int isNewUser) {
		this.isNewUser = isNewUser;
	}

	public int getFreeFee() {
		return freeFee;
	}

	public void setFreeFee(int freeFee) {
		this.freeFee = freeFee;
	}

	public int getFreeNum() {
		return freeNum;
	}

	public void setFreeNum(int freeNum) {
		this.freeNum = freeNum;
	}

	@Override
	public int describeContents() {
		// Zero signals that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(isInvoice);
		dest.writeInt(addressId);
		dest.writeDouble(beanAmount);
		dest.writeDouble(converBeanAmount);
		dest.writeDouble(expressFee);
		dest.writeDouble(expressBean);
		dest.writeDouble(paymentAmount);
		dest.writeDouble(totalAmount);
		dest.writeString(remark);
		dest.writeInt(payMethod);
		dest.writeInt(isShare);
		// The typed list must be written at this same position, between isShare and isNewUser, or
		// every read after it in the constructor goes out of step. Each element is flattened by
		// its own writeToParcel.
		dest.writeTypedList(shoppingCartGoodInfoBeanList);
		dest.writeInt(isNewUser);
		dest.writeInt(freeFee);
		dest.writeInt(freeNum);
	}
}
