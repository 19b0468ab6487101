/*
 * Holds a product record and its related activity data as flat public fields, each paired with a
 * getter and setter. Values pass in and out unchanged, with no logic, validation or derived value.
 * Integer codes such as the status and type fields are stored as raw ints whose meanings are not
 * defined here. Times and image references are plain strings.
 */
package io.dcloud.H591BDE87.bean;

public class ActivityProductBean
{
	/**
	 * Every field is public as well as exposed through accessors, so code may write a field
	 * directly and the getters return that same value. No accessor validates or transforms
	 * anything.
	 */
	public int	SysNo;
	/**
	 * ActiveSysNo and Active_SysNo further down are two separate fields. Setting one leaves the
	 * other unchanged, so code reading either must know which one the data source filled.
	 */
	public int	ActiveSysNo;
	public int	ProductSysNo;
	public int	BuyCount;
	/**
	 * The point values are float, so they carry single-precision rounding; for example, 0.1f is
	 * stored as about 0.100000001.
	 */
	public float CurrencyPoint;
	public float GoldenPoint;
	public int	 ProductStorage;
	public int	 OrderType;
	public int	 MailType;
	public int	 ShoppingCart;
	public int	 IsShowActiveImg;
	public int	 UpdateUserSysNo;
	/**
	 * Times are kept as unparsed strings, with no format enforced here.
	 */
	public String UpdateUserTime;
	public int	 Status;
	public String ActiveProductImg;
	public String AppActiveProductImg;
	/**
	 * FicBuyCount is a separate counter from BuyCount, and nothing here keeps the two in step.
	 */
	public int	  FicBuyCount;
	public float GoldenSpecialPoint;
	public int	 OneTimeMax;
	/**
	 * CashPrice is an int and can hold only whole numbers, unlike the float point fields.
	 */
	public int	 CashPrice;
	public int	 Price_PayType;
	public int	 Request_BuyLimit;
	/**
	 * The Active_ fields are stored flat alongside the product fields rather than in a nested
	 * object.
	 */
	public int	 Active_SysNo;
	public String Active_Name;
	public int	 CreateActiveSysNo;
	public String CreateActiveTime;
	public String Active_StartTime;
	public String Active_EndTime;
	public int	 Active_Status;
	public String Active_Pic;
	public String AppActive_Pic;

	/**
	 * Unset int fields read as 0 and unset String fields as null, so a 0 from any getter may mean
	 * either a real zero or a value that was never filled.
	 */
	public int getSysNo()
	{
		return this.SysNo;
	}

	public void setSysNo(int SysNo)
	{
		this.SysNo = SysNo;
	}

	public int getActiveSysNo()
	{
		return this.ActiveSysNo;
	}

	public void setActiveSysNo(int ActiveSysNo)
	{
		this.ActiveSysNo = ActiveSysNo;
	}

	public int getProductSysNo()
	{
		return this.ProductSysNo;
	}

	public void setProductSysNo(int ProductSysNo)
	{
		this.ProductSysNo = ProductSysNo;
	}

	public int getBuyCount()
	{
		return this.BuyCount;
	}

	public void setBuyCount(int BuyCount)
	{
		this.BuyCount = BuyCount;
	}

	public float getCurrencyPoint()
	{
		return this.CurrencyPoint;
	}

	/**
	 * Accepts any float, including negative, NaN or infinite values, without checking.
	 */
	public void setCurrencyPoint(float CurrencyPoint)
	{
		this.CurrencyPoint = CurrencyPoint;
	}

	public float getGoldenPoint()
	{
		return this.GoldenPoint;
	}

	public void setGoldenPoint(float GoldenPoint)
	{
		this.GoldenPoint = GoldenPoint;
	}

	public int getProductStorage()
	{
		return this.ProductStorage;
	}

	public void setProductStorage(int ProductStorage)
	{
		this.ProductStorage = ProductStorage;
	}

	public int getOrderType()
	{
		return this.OrderType;
	}

	public void setOrderType(int OrderType)
	{
		this.OrderType = OrderType;
	}

	public int getMailType()
	{
		return this.MailType;
	}

	public void setMailType(int MailType)
	{
		this.MailType = MailType;
	}

	public int getShoppingCart()
	{
		return this.ShoppingCart;
	}

	public void setShoppingCart(int ShoppingCart)
	{
		this.ShoppingCart = ShoppingCart;
	}

	public int getIsShowActiveImg()
	{
		return this.IsShowActiveImg;
	}

	public void setIsShowActiveImg(int IsShowActiveImg)
	{
		this.IsShowActiveImg = IsShowActiveImg;
	}

	public int getUpdateUserSysNo()
	{
		return this.UpdateUserSysNo;
	}

	public void setUpdateUserSysNo(int UpdateUserSysNo)
	{
		this.UpdateUserSysNo = UpdateUserSysNo;
	}

	public String getUpdateUserTime()
	{
		return this.UpdateUserTime;
	}

	public void setUpdateUserTime(String UpdateUserTime)
	{
		this.UpdateUserTime = UpdateUserTime;
	}

	public int getStatus()
	{
		return this.Status;
	}

	public void setStatus(int Status)
	{
		this.Status = Status;
	}

	public String getActiveProductImg()
	{
		return this.ActiveProductImg;
	}

	public void setActiveProductImg(String ActiveProductImg)
	{
		this.ActiveProductImg = ActiveProductImg;
	}

	public String getAppActiveProductImg()
	{
		return this.AppActiveProductImg;
	}

	public void setAppActiveProductImg(String AppActiveProductImg)
	{
		this.AppActiveProductImg = AppActiveProductImg;
	}

	public int getFicBuyCount()
	{
		return this.FicBuyCount;
	}

	public void setFicBuyCount(int FicBuyCount)
	{
		this.FicBuyCount = FicBuyCount;
	}

	public float getGoldenSpecialPoint()
	{
		return this.GoldenSpecialPoint;
	}

	public void setGoldenSpecialPoint(float GoldenSpecialPoint)
	{
		this.GoldenSpecialPoint = GoldenSpecialPoint;
	}

	public int getOneTimeMax()
	{
		return this.OneTimeMax;
	}

	public void setOneTimeMax(int OneTimeMax)
	{
		this.OneTimeMax = OneTimeMax;
	}

	public int getCashPrice()
	{
		return this.CashPrice;
	}

	public void setCashPrice(int CashPrice)
	{
		this.CashPrice = CashPrice;
	}

	public int getPrice_PayType()
	{
		return this.Price_PayType;
	}

	public void setPrice_PayType(int Price_PayType)
	{
		this.Price_PayType = Price_PayType;
	}

	public int getRequest_BuyLimit()
	{
		return this.Request_BuyLimit;
	}

	public void setRequest_BuyLimit(int Request_BuyLimit)
	{
		this.Request_BuyLimit = Request_BuyLimit;
	}

	/**
	 * Reads Active_SysNo, not the ActiveSysNo field that getActiveSysNo returns.
	 */
	public int getActive_SysNo()
	{
		return this.Active_SysNo;
	}

	public void setActive_SysNo(int Active_SysNo)
	{
		this.Active_SysNo = Active_SysNo;
	}

	public String getActive_Name()
	{
		return this.Active_Name;
	}

	public void setActive_Name(String Active_Name)
	{
		this.Active_Name = Active_Name;
	}

	public int getCreateActiveSysNo()
	{
		return this.CreateActiveSysNo;
	}

	public void setCreateActiveSysNo(int CreateActiveSysNo)
	{
		this.CreateActiveSysNo = CreateActiveSysNo;
	}

	public String getCreateActiveTime()
	{
		return this.CreateActiveTime;
	}

	public void setCreateActiveTime(String CreateActiveTime)
	{
		this.CreateActiveTime = CreateActiveTime;
	}

	/**
	 * Start and end times are stored independently; nothing checks that the start comes before the
	 * end.
	 */
	public String getActive_StartTime()
	{
		return this.Active_StartTime;
	}

	public void setActive_StartTime(String Active_StartTime)
	{
		this.Active_StartTime = Active_StartTime;
	}

	public String getActive_EndTime()
	{
		return this.Active_EndTime;
	}

	public void setActive_EndTime(String Active_EndTime)
	{
		this.Active_EndTime = Active_EndTime;
	}

	public int getActive_Status()
	{
		return this.Active_Status;
	}

	public void setActive_Status(int Active_Status)
	{
		this.Active_Status = Active_Status;
	}

	public String getActive_Pic()
	{
		return this.Active_Pic;
	}

	public void setActive_Pic(String Active_Pic)
	{
		this.Active_Pic = Active_Pic;
	}

	public String getAppActive_Pic()
	{
		return this.AppActive_Pic;
	}

	public void setAppActive_Pic(String AppActive_Pic)
	{
		this.AppActive_Pic = AppActive_Pic;
	}
}
