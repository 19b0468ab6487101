/*
 * Carries one large product record as private fields, most grouped by a name prefix (none,
 * Product_, Active_), each behind a get/set pair that stores and returns the value unchanged.
 * Nothing is computed, checked or linked between fields, so keeping related values consistent is
 * left to whoever fills the object. No constructor is declared; until set, ints read 0, while
 * strings and Object-typed fields read null.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismProductInfoBean {

    /**
     * SysNo, ActiveSysNo and ProductSysNo are three independent ints. Product_SysNo and
     * Active_SysNo further down are separate fields, and setting one never changes its look-alike.
     */
    private int SysNo;
    private int ActiveSysNo;
    private int ProductSysNo;
    /**
     * These count and point fields are plain ints with no bound enforced, so negative values are
     * stored as given. A product a caller forms from them is int arithmetic that wraps past
     * 2147483647: BuyCount 100000 times GoldenPoint 30000 gives -1294967296, not 3000000000.
     */
    private int BuyCount;
    private int CurrencyPoint;
    private int GoldenPoint;
    private int ProductStorage;
    private int OrderType;
    private int MailType;
    private int ShoppingCart;
    private int IsShowActiveImg;
    private int UpdateUserSysNo;
    /**
     * Timestamps in this class, such as UpdateUserTime, Product_CreateTime and the Active_ times,
     * are kept as strings and never parsed here. A malformed value is accepted silently and only
     * shows up where a caller parses it.
     */
    private String UpdateUserTime;
    /**
     * Status is a raw int with no allowed set of values enforced, like Active_Status,
     * Product_InfoStatus and PoStatus.
     */
    private int Status;
    private String ActiveProductImg;
    private String AppActiveProductImg;
    private int FicBuyCount;
    private int GoldenSpecialPoint;
    /**
     * OneTimeMax and Request_BuyLimit are independent ints. No setter checks one against the other
     * or against BuyCount.
     */
    private int OneTimeMax;
    private int Price_PayType;
    private int Request_BuyLimit;
    private int Product_SysNo;
    private String Product_ID;
    private String Product_Name;
    private String Product_Title;
    private String Product_Mode;
    private String Product_ProductDesc;
    private String DetailForApp;
    private String Product_Performance;
    private String Product_PackageList;
    private String Product_Note;
    /**
     * Product_Weight is an int, so only whole numbers fit. A fractional weight must be rounded or
     * scaled before it is set.
     */
    private int Product_Weight;
    private int Product_C3SysNo;
    private int Product_BrandSysNo;
    private int Product_MultiPicNum;
    private int Product_VendorSysNo;
    private int Product_CreateUserSysNo;
    private String Product_CreateTime;
    private String Product_Attention;
    private int Product_InfoStatus;
    /**
     * Product_Warranty and Product_Warranty2 are two separate strings with no link between them.
     */
    private String Product_Warranty;
    private String Product_Warranty2;
    private String Product_PromotionTitle;
    private String Product_Unit;
    private String Product_UnitDescription;
    private int Product_SaleCount;
    private int PoStatus;
    private int PoDays;
    private int Product_Area;
    private String Product_PCard;
    private int OrganSysNo;
    private int ProductCommentCount;
    /**
     * The fields typed Object accept any value, including null, and their getters hand back
     * Object. A caller must test the runtime type, for example with instanceof, before casting, or
     * a mismatched cast throws ClassCastException.
     */
    private Object BuyType;
    private Object IsOutBuyType;
    private Object IsStoreBuyType;
    private Object IsStoreProduct;
    private int ProductRelation;
    private int StoreProductNum;
    private Object QD_ID;
    private int IsOrganProduct;
    private int IsxdlistProduct;
    /**
     * StoreSysNo is an Object here but an int in MechanismReceiveBean, so moving it between the
     * two needs a type check and a conversion.
     */
    private Object StoreSysNo;
    private Object IsEmployeeBuy;
    /**
     * IsStockProduct is a String here, while MechanismSearchDataBean holds a field of the same
     * name as an int, so copying between them needs an explicit parse or format.
     */
    private String IsStockProduct;
    private Object IsPackageProduct;
    private Object IsShieldBranchOffice;
    private Object IsFirstDistribution;
    private Object SmallIndexSort;
    private int Product_Type;
    private int Active_SysNo;
    private String Active_Name;
    private int CreateActiveSysNo;
    private String CreateActiveTime;
    /**
     * Active_StartTime and Active_EndTime are text, so String.compareTo orders them by character,
     * not by time: "9:00" sorts after "10:00". Nothing here checks that the start precedes the
     * end.
     */
    private String Active_StartTime;
    private String Active_EndTime;
    private int Active_Status;
    private String Active_Pic;
    private String AppActive_Pic;
    private int CountRow;

    public String getProduct_Warranty2() {
        return Product_Warranty2;
    }

    /**
     * setProduct_Warranty2 is the only setter in this class whose parameter differs from the field
     * in case, so it assigns without this. Every other setter needs this. because its parameter
     * shadows the field.
     */
    public void setProduct_Warranty2(String product_Warranty2) {
        Product_Warranty2 = product_Warranty2;
    }

    public int getSysNo() {
        return SysNo;
    }

    /**
     * The parameter has the same name as the field and shadows it, so this. is required. Without
     * it the line would assign the parameter to itself and SysNo would stay 0.
     */
    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getActiveSysNo() {
        return ActiveSysNo;
    }

    public void setActiveSysNo(int ActiveSysNo) {
        this.ActiveSysNo = ActiveSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    /**
     * Writes only ProductSysNo. Product_SysNo keeps whatever it held, so code that sets one and
     * reads the other sees a stale or zero value.
     */
    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int BuyCount) {
        this.BuyCount = BuyCount;
    }

    public int getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(int CurrencyPoint) {
        this.CurrencyPoint = CurrencyPoint;
    }

    public int getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(int GoldenPoint) {
        this.GoldenPoint = GoldenPoint;
    }

    public int getProductStorage() {
        return ProductStorage;
    }

    public void setProductStorage(int ProductStorage) {
        this.ProductStorage = ProductStorage;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getMailType() {
        return MailType;
    }

    public void setMailType(int MailType) {
        this.MailType = MailType;
    }

    public int getShoppingCart() {
        return ShoppingCart;
    }

    public void setShoppingCart(int ShoppingCart) {
        this.ShoppingCart = ShoppingCart;
    }

    public int getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(int IsShowActiveImg) {
        this.IsShowActiveImg = IsShowActiveImg;
    }

    public int getUpdateUserSysNo() {
        return UpdateUserSysNo;
    }

    public void setUpdateUserSysNo(int UpdateUserSysNo) {
        this.UpdateUserSysNo = UpdateUserSysNo;
    }

    public String getUpdateUserTime() {
        return UpdateUserTime;
    }

    public void setUpdateUserTime(String UpdateUserTime) {
        this.UpdateUserTime = UpdateUserTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getActiveProductImg() {
        return ActiveProductImg;
    }

    public void setActiveProductImg(String ActiveProductImg) {
        this.ActiveProductImg = ActiveProductImg;
    }

    public String getAppActiveProductImg() {
        return AppActiveProductImg;
    }

    public void setAppActiveProductImg(String AppActiveProductImg) {
        this.AppActiveProductImg = AppActiveProductImg;
    }

    public int getFicBuyCount() {
        return FicBuyCount;
    }

    public void setFicBuyCount(int FicBuyCount) {
        this.FicBuyCount = FicBuyCount;
    }

    public int getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(int GoldenSpecialPoint) {
        this.GoldenSpecialPoint = GoldenSpecialPoint;
    }

    public int getOneTimeMax() {
        return OneTimeMax;
    }

    public void setOneTimeMax(int OneTimeMax) {
        this.OneTimeMax = OneTimeMax;
    }

    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int Price_PayType) {
        this.Price_PayType = Price_PayType;
    }

    public int getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(int Request_BuyLimit) {
        this.Request_BuyLimit = Request_BuyLimit;
    }

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    /**
     * Setting Product_SysNo leaves ProductSysNo untouched, and the reverse holds too.
     */
    public void setProduct_SysNo(int Product_SysNo) {
        this.Product_SysNo = Product_SysNo;
    }

    public String getProduct_ID() {
        return Product_ID;
    }

    /**
     * Product_ID is a String kept apart from the int Product_SysNo; neither is derived from the
     * other here.
     */
    public void setProduct_ID(String Product_ID) {
        this.Product_ID = Product_ID;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String Product_Name) {
        this.Product_Name = Product_Name;
    }

    public String getProduct_Title() {
        return Product_Title;
    }

    public void setProduct_Title(String Product_Title) {
        this.Product_Title = Product_Title;
    }

    public String getProduct_Mode() {
        return Product_Mode;
    }

    public void setProduct_Mode(String Product_Mode) {
        this.Product_Mode = Product_Mode;
    }

    public String getProduct_ProductDesc() {
        return Product_ProductDesc;
    }

    /**
     * The description, performance, package and note strings are stored whole, with no length
     * limit or trimming.
     */
    public void setProduct_ProductDesc(String Product_ProductDesc) {
        this.Product_ProductDesc = Product_ProductDesc;
    }

    public String getDetailForApp() {
        return DetailForApp;
    }

    public void setDetailForApp(String DetailForApp) {
        this.DetailForApp = DetailForApp;
    }

    public String getProduct_Performance() {
        return Product_Performance;
    }

    public void setProduct_Performance(String Product_Performance) {
        this.Product_Performance = Product_Performance;
    }

    public String getProduct_PackageList() {
        return Product_PackageList;
    }

    public void setProduct_PackageList(String Product_PackageList) {
        this.Product_PackageList = Product_PackageList;
    }

    public String getProduct_Note() {
        return Product_Note;
    }

    public void setProduct_Note(String Product_Note) {
        this.Product_Note = Product_Note;
    }

    public int getProduct_Weight() {
        return Product_Weight;
    }

    public void setProduct_Weight(int Product_Weight) {
        this.Product_Weight = Product_Weight;
    }

    public int getProduct_C3SysNo() {
        return Product_C3SysNo;
    }

    public void setProduct_C3SysNo(int Product_C3SysNo) {
        this.Product_C3SysNo = Product_C3SysNo;
    }

    public int getProduct_BrandSysNo() {
        return Product_BrandSysNo;
    }

    public void setProduct_BrandSysNo(int Product_BrandSysNo) {
        this.Product_BrandSysNo = Product_BrandSysNo;
    }

    public int getProduct_MultiPicNum() {
        return Product_MultiPicNum;
    }

    public void setProduct_MultiPicNum(int Product_MultiPicNum) {
        this.Product_MultiPicNum = Product_MultiPicNum;
    }

    public int getProduct_VendorSysNo() {
        return Product_VendorSysNo;
    }

    public void setProduct_VendorSysNo(int Product_VendorSysNo) {
        this.Product_VendorSysNo = Product_VendorSysNo;
    }

    public int getProduct_CreateUserSysNo() {
        return Product_CreateUserSysNo;
    }

    public void setProduct_CreateUserSysNo(int Product_CreateUserSysNo) {
        this.Product_CreateUserSysNo = Product_CreateUserSysNo;
    }

    public String getProduct_CreateTime() {
        return Product_CreateTime;
    }

    public void setProduct_CreateTime(String Product_CreateTime) {
        this.Product_CreateTime = Product_CreateTime;
    }

    public String getProduct_Attention() {
        return Product_Attention;
    }

    public void setProduct_Attention(String Product_Attention) {
        this.Product_Attention = Product_Attention;
    }

    public int getProduct_InfoStatus() {
        return Product_InfoStatus;
    }

    public void setProduct_InfoStatus(int Product_InfoStatus) {
        this.Product_InfoStatus = Product_InfoStatus;
    }

    public String getProduct_Warranty() {
        return Product_Warranty;
    }

    public void setProduct_Warranty(String Product_Warranty) {
        this.Product_Warranty = Product_Warranty;
    }

    public String getProduct_PromotionTitle() {
        return Product_PromotionTitle;
    }

    public void setProduct_PromotionTitle(String Product_PromotionTitle) {
        this.Product_PromotionTitle = Product_PromotionTitle;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    /**
     * Product_Unit and Product_UnitDescription share name and type with fields in
     * MechanismBMShopCarBean and MechanismSearchDataBean, but each bean holds its own copy, and
     * each must be set separately.
     */
    public void setProduct_Unit(String Product_Unit) {
        this.Product_Unit = Product_Unit;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String Product_UnitDescription) {
        this.Product_UnitDescription = Product_UnitDescription;
    }

    public int getProduct_SaleCount() {
        return Product_SaleCount;
    }

    public void setProduct_SaleCount(int Product_SaleCount) {
        this.Product_SaleCount = Product_SaleCount;
    }

    public int getPoStatus() {
        return PoStatus;
    }

    public void setPoStatus(int PoStatus) {
        this.PoStatus = PoStatus;
    }

    public int getPoDays() {
        return PoDays;
    }

    public void setPoDays(int PoDays) {
        this.PoDays = PoDays;
    }

    public int getProduct_Area() {
        return Product_Area;
    }

    public void setProduct_Area(int Product_Area) {
        this.Product_Area = Product_Area;
    }

    public String getProduct_PCard() {
        return Product_PCard;
    }

    public void setProduct_PCard(String Product_PCard) {
        this.Product_PCard = Product_PCard;
    }

    public int getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(int OrganSysNo) {
        this.OrganSysNo = OrganSysNo;
    }

    public int getProductCommentCount() {
        return ProductCommentCount;
    }

    public void setProductCommentCount(int ProductCommentCount) {
        this.ProductCommentCount = ProductCommentCount;
    }

    public Object getBuyType() {
        return BuyType;
    }

    /**
     * Stores the argument reference itself, null included. Later changes to a mutable argument
     * object are visible through getBuyType.
     */
    public void setBuyType(Object BuyType) {
        this.BuyType = BuyType;
    }

    public Object getIsOutBuyType() {
        return IsOutBuyType;
    }

    public void setIsOutBuyType(Object IsOutBuyType) {
        this.IsOutBuyType = IsOutBuyType;
    }

    public Object getIsStoreBuyType() {
        return IsStoreBuyType;
    }

    public void setIsStoreBuyType(Object IsStoreBuyType) {
        this.IsStoreBuyType = IsStoreBuyType;
    }

    public Object getIsStoreProduct() {
        return IsStoreProduct;
    }

    public void setIsStoreProduct(Object IsStoreProduct) {
        this.IsStoreProduct = IsStoreProduct;
    }

    public int getProductRelation() {
        return ProductRelation;
    }

    public void setProductRelation(int ProductRelation) {
        this.ProductRelation = ProductRelation;
    }

    public int getStoreProductNum() {
        return StoreProductNum;
    }

    public void setStoreProductNum(int StoreProductNum) {
        this.StoreProductNum = StoreProductNum;
    }

    /**
     * QD_ID is held as Object like the flags above, so its getter gives no hint of the runtime
     * type.
     */
    public Object getQD_ID() {
        return QD_ID;
    }

    public void setQD_ID(Object QD_ID) {
        this.QD_ID = QD_ID;
    }

    public int getIsOrganProduct() {
        return IsOrganProduct;
    }

    public void setIsOrganProduct(int IsOrganProduct) {
        this.IsOrganProduct = IsOrganProduct;
    }

    public int getIsxdlistProduct() {
        return IsxdlistProduct;
    }

    public void setIsxdlistProduct(int IsxdlistProduct) {
        this.IsxdlistProduct = IsxdlistProduct;
    }

    public Object getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(Object StoreSysNo) {
        this.StoreSysNo = StoreSysNo;
    }

    public Object getIsEmployeeBuy() {
        return IsEmployeeBuy;
    }

    public void setIsEmployeeBuy(Object IsEmployeeBuy) {
        this.IsEmployeeBuy = IsEmployeeBuy;
    }

    public String getIsStockProduct() {
        return IsStockProduct;
    }

    public void setIsStockProduct(String IsStockProduct) {
        this.IsStockProduct = IsStockProduct;
    }

    public Object getIsPackageProduct() {
        return IsPackageProduct;
    }

    public void setIsPackageProduct(Object IsPackageProduct) {
        this.IsPackageProduct = IsPackageProduct;
    }

    public Object getIsShieldBranchOffice() {
        return IsShieldBranchOffice;
    }

    public void setIsShieldBranchOffice(Object IsShieldBranchOffice) {
        this.IsShieldBranchOffice = IsShieldBranchOffice;
    }

    public Object getIsFirstDistribution() {
        return IsFirstDistribution;
    }

    public void setIsFirstDistribution(Object IsFirstDistribution) {
        this.IsFirstDistribution = IsFirstDistribution;
    }

    public Object getSmallIndexSort() {
        return SmallIndexSort;
    }

    public void setSmallIndexSort(Object SmallIndexSort) {
        this.SmallIndexSort = SmallIndexSort;
    }

    public int getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(int Product_Type) {
        this.Product_Type = Product_Type;
    }

    public int getActive_SysNo() {
        return Active_SysNo;
    }

    public void setActive_SysNo(int Active_SysNo) {
        this.Active_SysNo = Active_SysNo;
    }

    public String getActive_Name() {
        return Active_Name;
    }

    public void setActive_Name(String Active_Name) {
        this.Active_Name = Active_Name;
    }

    public int getCreateActiveSysNo() {
        return CreateActiveSysNo;
    }

    public void setCreateActiveSysNo(int CreateActiveSysNo) {
        this.CreateActiveSysNo = CreateActiveSysNo;
    }

    public String getCreateActiveTime() {
        return CreateActiveTime;
    }

    public void setCreateActiveTime(String CreateActiveTime) {
        this.CreateActiveTime = CreateActiveTime;
    }

    public String getActive_StartTime() {
        return Active_StartTime;
    }

    public void setActive_StartTime(String Active_StartTime) {
        this.Active_StartTime = Active_StartTime;
    }

    public String getActive_EndTime() {
        return Active_EndTime;
    }

    public void setActive_EndTime(String Active_EndTime) {
        this.Active_EndTime = Active_EndTime;
    }

    public int getActive_Status() {
        return Active_Status;
    }

    public void setActive_Status(int Active_Status) {
        this.Active_Status = Active_Status;
    }

    public String getActive_Pic() {
        return Active_Pic;
    }

    public void setActive_Pic(String Active_Pic) {
        this.Active_Pic = Active_Pic;
    }

    public String getAppActive_Pic() {
        return AppActive_Pic;
    }

    public void setAppActive_Pic(String AppActive_Pic) {
        this.AppActive_Pic = AppActive_Pic;
    }

    public int getCountRow() {
        return CountRow;
    }

    /**
     * Like every setter here, setCountRow touches only its own field, so setters may be called in
     * any order and yield the same object.
     */
    public void setCountRow(int CountRow) {
        this.CountRow = CountRow;
    }
}
