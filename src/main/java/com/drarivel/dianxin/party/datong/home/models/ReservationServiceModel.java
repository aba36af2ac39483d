/*
 * Holds the details of one bookable product as a plain serializable bean: scalar fields for
 * identity, text, pricing and flags, plus three nested bean types for hospital, area and album
 * entries kept in lists. Every member is a private field with a getter and setter that store or
 * return the value unchanged, with no checks. Fields that are never set stay null, false or 0. The
 * capitalized field names keep the spelling of the keys in the sample block, so the two line up
 * key for key, and renaming a field breaks that match.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.List;

/**
 * 预约挂号：产品详情
 */
public class ReservationServiceModel implements Serializable {

    /**
     * Id : 1111
     * ProductType : 1
     * ProductTypeText : 在线预约
     * ProductCode : BBGMCL2
     * ProductName : 母乳喂养小课堂本
     * MerchantId : 123
     * TypeName : 专家讲座
     * Tag : 月子即将到来，为了给儿宝宝提供一个健康的生长环境，首先得，要有个健康的身心
     * IsSelf : true
     * Organization : 大同人民医院
     * MarketPrice : 10
     * SalesPrice : 20
     * PackagePrice : 13
     * IsPackage : true
     * Summary : 月子即将到来，为了给儿宝宝提供一个健康的生长环境，首先得，要有个健康的身心
     * Description : 月子即将到来，为了给儿宝宝提供一个健康的生长环境，首先得，要有个健康的身心
     * ServiceNotes : 月子即将到来，为了给儿宝宝提供一个健康的生长环境，首先得，要有个健康的身心
     * Spec : Hospital
     * SpecText : 县区医院
     * ProductImgUrl : https://files.example/product/1.png
     * IsHaveService : true
     * HospitalList : [{"Id":"a166748d544c4c808d2cb6255d8efad6","HospitalName":"北京医院"}]
     * AreaList : [{"AreaCode":"140202","AreaName":"大同市"}]
     * ServiceList : []
     * ProductAlbumsList : [{"Id":"1","ProductGuid":"1","ImgPath":"/Upload/Product/090705269241934500.png","ProductImg":"http://b.hiphotos.baidu.com/image/pic/item/2f738bd4b31c870180fabf28297f9e2f0708ffc9.jpg"}]
     */

    private String Id;
    /**
     * ProductType is kept as a String even though the sample value is the number 1, so code
     * reading it must compare it as text, not as an int.
     */
    private String ProductType;
    private String ProductTypeText;
    private String ProductCode;
    private String ProductName;
    private String MerchantId;
    private String TypeName;
    private String Tag;
    /**
     * The boolean accessors are named is plus the full field name, giving isIsSelf, isIsPackage
     * and isIsHaveService rather than isSelf and the like.
     */
    private boolean IsSelf;
    private String Organization;
    /**
     * The three prices are int, so they cannot hold fractional amounts; the sample gives market
     * 10, sales 20 and package 13.
     */
    private int MarketPrice;
    private int SalesPrice;
    private int PackagePrice;
    /**
     * The Yuan prices are stored apart from the plain prices. Nothing in this class derives one
     * set from the other, so whoever fills one set must keep the other in step.
     */
    private int MarketPriceYuan;
    private int SalesPriceYuan;
    private int PackagePriceYuan;
    private boolean IsPackage;
    private String Summary;
    private String Description;
    private String ServiceNotes;
    private String Spec;
    private String SpecText;
    private String ProductImgUrl;
    private boolean IsHaveService;
    /**
     * Lists are held by reference, and each getter returns the stored list itself, so a caller
     * that edits the returned list changes this object; a list that was never set comes back null.
     */
    private List<HospitalListBean> HospitalList;
    private List<AreaListBean> AreaList;
    /**
     * ServiceList uses a wildcard element type, so its elements can only be read as Object; the
     * sample shows it empty.
     */
    private List<?> ServiceList;
    private List<ProductAlbumsListBean> ProductAlbumsList;

    public String getId() {
        return Id;
    }

    /**
     * Each setter overwrites the field without any check, so null or empty strings are stored as
     * given.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getProductTypeText() {
        return ProductTypeText;
    }

    public void setProductTypeText(String ProductTypeText) {
        this.ProductTypeText = ProductTypeText;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String MerchantId) {
        this.MerchantId = MerchantId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    /**
     * Returns false until setIsSelf is called, because a boolean field starts at false.
     */
    public boolean isIsSelf() {
        return IsSelf;
    }

    public void setIsSelf(boolean IsSelf) {
        this.IsSelf = IsSelf;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setOrganization(String Organization) {
        this.Organization = Organization;
    }

    public int getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(int MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public int getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(int SalesPrice) {
        this.SalesPrice = SalesPrice;
    }

    public int getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(int PackagePrice) {
        this.PackagePrice = PackagePrice;
    }

    public int getMarketPriceYuan() {
        return MarketPriceYuan;
    }

    public void setMarketPriceYuan(int MarketPriceYuan) {
        this.MarketPriceYuan = MarketPriceYuan;
    }

    public int getSalesPriceYuan() {
        return SalesPriceYuan;
    }

    public void setSalesPriceYuan(int SalesPriceYuan) {
        this.SalesPriceYuan = SalesPriceYuan;
    }

    public int getPackagePriceYuan() {
        return PackagePriceYuan;
    }

    public void setPackagePriceYuan(int PackagePriceYuan) {
        this.PackagePriceYuan = PackagePriceYuan;
    }

    public boolean isIsPackage() {
        return IsPackage;
    }

    public void setIsPackage(boolean IsPackage) {
        this.IsPackage = IsPackage;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getServiceNotes() {
        return ServiceNotes;
    }

    public void setServiceNotes(String ServiceNotes) {
        this.ServiceNotes = ServiceNotes;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public String getSpecText() {
        return SpecText;
    }

    public void setSpecText(String SpecText) {
        this.SpecText = SpecText;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String ProductImgUrl) {
        this.ProductImgUrl = ProductImgUrl;
    }

    public boolean isIsHaveService() {
        return IsHaveService;
    }

    public void setIsHaveService(boolean IsHaveService) {
        this.IsHaveService = IsHaveService;
    }

    /**
     * Hands out the internal list directly and does not copy it; callers that need a snapshot must
     * copy it themselves.
     */
    public List<HospitalListBean> getHospitalList() {
        return HospitalList;
    }

    public void setHospitalList(List<HospitalListBean> HospitalList) {
        this.HospitalList = HospitalList;
    }

    public List<AreaListBean> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaListBean> AreaList) {
        this.AreaList = AreaList;
    }

    public List<?> getServiceList() {
        return ServiceList;
    }

    /**
     * Accepts a list of any element type, because the field is declared with a wildcard.
     */
    public void setServiceList(List<?> ServiceList) {
        this.ServiceList = ServiceList;
    }

    public List<ProductAlbumsListBean> getProductAlbumsList() {
        return ProductAlbumsList;
    }

    public void setProductAlbumsList(List<ProductAlbumsListBean> ProductAlbumsList) {
        this.ProductAlbumsList = ProductAlbumsList;
    }

    /**
     * One hospital entry in HospitalList. It is a static nested class, so it can be built without
     * an outer instance, and it implements Serializable so that serializing the outer model with
     * this list filled can also write its elements.
     */
    public static class HospitalListBean implements Serializable {
        /**
         * Id : a166748d544c4c808d2cb6255d8efad6
         * HospitalName : 北京医院
         */

        private String Id;
        /**
         * HospitalName is free text; the sample gives a hospital name that differs from the
         * Organization value of the outer sample.
         */
        private String HospitalName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }
    }

    /**
     * One area entry in AreaList, holding a code and a display name as a pair.
     */
    public static class AreaListBean implements Serializable {
        /**
         * AreaCode : 140202
         * AreaName : 大同市
         */

        private String AreaCode;
        /**
         * AreaCode is kept as a String, so a code such as 140202 is compared as text and leading
         * zeros would survive.
         */
        private String AreaName;

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }
    }

    /**
     * One album image entry in ProductAlbumsList. It has both ImgPath, a relative path in the
     * sample, and ProductImg, a full image address in the sample; nothing here joins the two.
     */
    public static class ProductAlbumsListBean implements Serializable {
        /**
         * Id : 1
         * ProductGuid : 1
         * ImgPath : /Upload/Product/090705269241934500.png
         * ProductImg : http://b.hiphotos.baidu.com/image/pic/item/2f738bd4b31c870180fabf28297f9e2f0708ffc9.jpg
         */

        private String Id;
        /**
         * ProductGuid is a String, and in the sample it repeats the value 1.
         */
        private String ProductGuid;
        private String ImgPath;
        private String ProductImg;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getProductGuid() {
            return ProductGuid;
        }

        public void setProductGuid(String ProductGuid) {
            this.ProductGuid = ProductGuid;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }
    }
}
