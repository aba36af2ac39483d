/*
 * Holds the server addresses as String constants, so callers read a URL here instead of spelling
 * it out. Most entries are built by concatenation from BASE_URL, either as BASE_URL plus an "ios/"
 * path or through the IOSFILE and STATISTICAL prefixes derived from it, and all of these move
 * together when BASE_URL changes. The rest are full literal URLs: some repeat BASE_URL's host and
 * some point at other hosts, and none of them follows a change to BASE_URL. Several names resolve
 * to identical strings, so two constants can reach one endpoint.
 */
package com.drarivel.dianxin.party.datong.commom.data;

/**
 * 网络请求地址中心
 */

public class NetworkUrlCenter {

    /**
     * Root of all derived addresses. It ends in a slash, so each suffix appended below starts
     * without one. Every entry is a constant expression, so javac copies its final value into the
     * classes that read it, and after this changes those classes must be recompiled too.
     */
    public static final String BASE_URL = "https://203.0.113.10:8088/a/";//基地址

    /**
     * Equals BASE_URL plus "ios/", so IOSFILE + "x" and BASE_URL + "ios/x" give the same string;
     * the file uses both spellings.
     */
    public static final String IOSFILE = BASE_URL + "ios/";

    /**
     * Holds exactly the same string as BASE_URL, so the two names are interchangeable.
     */
    public static final String FILE = BASE_URL;


    public static final String BANNER = BASE_URL + "ios/menuBanner";//轮播图
    public static final String INFO = BASE_URL + "ios/info";//医院信息列表
    public static final String SENDCODE = BASE_URL + "ios/sendCode";//发送验证码
    public static final String LOGIN = BASE_URL + "ios/login";//登录
    public static final String THIRD = BASE_URL + "ios/thirdPartyLogin";//第三方登录
    public static final String BINDING = BASE_URL + "ios/phone";//绑定手机号
    public static final String CHANGEPASS = BASE_URL + "ios/changepass";//修改密码
    public static final String RELATED = BASE_URL + "ios/related";//相关内容
    public static final String EXIT = BASE_URL + "ios/exit";//退出登录
    public static final String REGISTER = BASE_URL + "ios/register";//注册
    public static final String ABOUTINFO = BASE_URL + "ios/aboutinfo";//关于我们详情
    public static final String MESSAGE = BASE_URL + "ios/message";//获取消息
    public static final String FEEDBACK = BASE_URL + "ios/feedback";//提交反馈
    public static final String CHANGEPHONE = BASE_URL + "ios/changephone";//修改号码
    public static final String CHANGENAME = BASE_URL + "ios/changename";//修改姓名
    public static final String ADDCOUNT = BASE_URL + "ios/partyTeachAddPlayCount";//增加播放次数

    public static final String GONGZUODUI = BASE_URL + "ios/getPoorWorkTeamList";//工作队列表

    public static final String STUDYTIME = BASE_URL + "ios/findUserListOrderByTime";//学习时长排行
    /**
     * Prefix for the statistics endpoints, which sit under "poorStatistics/" rather than "ios/".
     * For example, PARTYRANK resolves to BASE_URL + "poorStatistics/getActivityByUserStatistics".
     */
    public static final String STATISTICAL = BASE_URL + "poorStatistics/";//扶贫攻坚数据


    public static final String ACTIVITYDETAIL = BASE_URL + "ios/getPartyActivityDetail";//活动详情
    public static final String MYHISTORICALEVENTS = BASE_URL + "ios/getMyPartyActivity";//我的历史党活动组织详情
    /**
     * HISTORY, BXKC and XXKC are the same string, so all three reach one endpoint, and editing one
     * leaves the other two unchanged.
     */
    public static final String HISTORY = BASE_URL + "ios/partyTeachHistory";//回顾
    public static final String BXKC = BASE_URL + "ios/partyTeachHistory";//必修课程
    public static final String XXKC = BASE_URL + "ios/partyTeachHistory";//选修课程


    public static final String PARTYACTIVITY = BASE_URL + "ios/getPartyActivity";//活动

    public static final String SAVEACTIVITY = BASE_URL + "ios/savePartyData";//保存活动


    public static final String HOMEPAGE = BASE_URL + "ios/homePage";//首页
    public static final String DANGJIANHOME = BASE_URL + "ios/partyHomePage";//党建首页
    public static final String HOMEMENU = BASE_URL + "ios/menuOne";//首页菜单
    public static final String DETAILMENU = BASE_URL + "ios/menudetail";//新闻详情
    /**
     * Matches BANNER's path except for letter case ("menubanner" against "menuBanner"), so the two
     * are distinct strings.
     */
    public static final String DETAILBANNER = BASE_URL + "ios/menubanner";//新闻详情

    public static final String MENULIST = BASE_URL + "ios/menuList";//菜单列表页

    public static final String PAGELIST = BASE_URL + "ios/menuPage";//页卡列表页

    /**
     * A full literal on a separate host over plain HTTP, not derived from BASE_URL. Many later
     * literals (site, nearby, version, scenic comments and more) use this same host, so moving it
     * means editing each one by hand.
     */
    public static final String SCENICSPOTS = "http://www.scenic-portal.example/a/ios/scenicSpots";//景点推荐列表类型


    public static final String ANSWERZAN = BASE_URL + "ios/zhuanjiazan";//点赞
    public static final String DELETEZAN = BASE_URL + "ios/deleteZan";//取消点赞
    public static final String CHECKTHUNBUP = BASE_URL + "ios/partyTeachUserIsLaud";//是否已点赞

    public static final String COMMENTSEND = BASE_URL + "ios/userwritecomment";//评论
    /**
     * COMMENTLIST equals PROBLEMANSWERLIST and COMMENTSEND equals EXPERTSREPLAY. One of each pair
     * is written as BASE_URL + "ios/" and the other through IOSFILE, and both give the same text.
     */
    public static final String COMMENTLIST = BASE_URL + "ios/findWriteComment";//评论


    public static final String TBSITE = "http://www.scenic-portal.example/a/ios/tbSite";//场地接口

    public static final String PAGEDETAIL = BASE_URL + "ios/menuDetail";//专家详情

    public static final String VIDEODETAIL = BASE_URL + "ios/videoDetail";//视频详情
    public static final String VIDEORELATED = BASE_URL + "ios/videoRelated";//视频相关

    public static final String JGJIFEN = BASE_URL + "ios/findTwoOfficeAvgIntegral";//园区集体积分排行
    public static final String ZHIBUJGJIFEN = BASE_URL + "ios/findThreeOfficeAvgIntegral";//驻村园区集体积分排行

    public static final String JIFEN = BASE_URL + "ios/findKeyValueIntegral";//个人积分排行
    public static final String JGSTUDYTIME = BASE_URL + "ios/findOfficeKeyValueTime";//园区学习时长排行

    public static final String PARTYRANK = STATISTICAL + "getActivityByUserStatistics";//参与活动排行

    public static final String OTHERREPLAY = IOSFILE + "zhuanjiacommentOther";//专家问答评论回复
    public static final String DOCTORLIST = IOSFILE + "GetExpertDoctor";//专家诊室列表
    public static final String DOCTORIDDETAIL = IOSFILE + "getGoctor";//专家诊室详情
    public static final String EXPERTS = IOSFILE + "findspecialist";//专家列表
    public static final String QUESTIONS = IOSFILE + "questionsAnswers";//问答

    public static final String DAPENGLIST = IOSFILE + "getTbGreenhouseList";//大棚场地列表
    public static final String DAPENDETAIL = IOSFILE + "tbGreenhouseDetail";//大棚场地详情

    public static final String YINGXIANG = IOSFILE + "findVideoList";//影像资料
    public static final String MONITORING = IOSFILE + "yingxianglist";//影像列表

    public static final String DIDAOPHONELIST = "http://www.scenic-portal.example/a/ios/getDiDaoPhotoListById";//地到图的图片
    public static final String SHENGHUOTIAOJIAN = IOSFILE + "getPoorFamilyLifeByFamilyId";//生活条件
    public static final String XIANZHUANG = IOSFILE + "getPoorVillageNowStatus";//现状分析
    public static final String ZIRANCUN = IOSFILE + "getPoorVillageNaturalList";//自然村现状分析列表
    public static final String ZIRANCUNSHUXING = IOSFILE + "getPoorVillageNaturalInfo";//自然村属性
    public static final String PINGKUNHU = IOSFILE + "getFamilyLisByType";//贫困户列表
    public static final String INSTRUCTIONS = IOSFILE + "getArticleOneInfo";//驻村实际指导说明书
    public static final String VILLAGEINFO = IOSFILE + "getVillageInfo";//驻村实际村信息
    public static final String FUPINGDUIXIANG = IOSFILE + "getFamilyList";//扶贫对象
    public static final String CATEGORY = IOSFILE + "Category";//驻村环境动态列表
    public static final String CATEGORYUSERWRITE = IOSFILE + "categoryuserwrite";//写动态
    public static final String HUANJINGCOMMENT = IOSFILE + "Categorywritecomment";//发送驻村环境评论接口
    public static final String HUANJINGCOMMENTLIST = IOSFILE + "findCategoryComment";//驻村环境评论列表
    public static final String FINDCATEGORY = IOSFILE + "findCategory";//首页动态详情
    public static final String HUANJINGZAN = IOSFILE + "Categorywritezan";//点赞
    public static final String HUANJINGUNZAN = IOSFILE + "deleteCategoryZan";//取消点赞

    public static final String PROBLEMANSWERLIST = IOSFILE + "findWriteComment";//问答评论列表
    public static final String EXPERTSREPLAY = IOSFILE + "userwritecomment";//问答评论
    public static final String PRODUCTLIST = IOSFILE + "getProductList";//扶贫爱心超市
    /**
     * The only entry under "mall/" instead of "ios/" or "poorStatistics/".
     */
    public static final String MALLORDERDETAIL = BASE_URL + "mall/getOrderDetail";//商城订单详情
    public static final String PAYFOR = IOSFILE + "appleRefund";//申请退款
    public static final String GETORDER = IOSFILE + "getOrderId";//爱心超市确认订单下订单
    public static final String CANCELORDER = IOSFILE + "cancelOrder";//取消订单
    public static final String MYORDER = IOSFILE + "toMyOrder";//我的订单
    public static final String INTEGRAL = IOSFILE + "integralUser";//签到
    public static final String INTEGRALList = IOSFILE + "integralList";//签到


    public static final String NEARLIST = "http://www.scenic-portal.example/a/ios/getNearListById";//附近场所列表


    /**
     * ADDREGID and RESID resolve to the same string.
     */
    public static final String ADDREGID = IOSFILE + "RegistrationID";
    public static final String RESID = IOSFILE + "RegistrationID";
    /**
     * GETJD equals LEARNCLASS further down. GETJD is derived from IOSFILE and LEARNCLASS is a
     * literal, so only GETJD follows a change to BASE_URL.
     */
    public static final String GETJD = IOSFILE + "getPartyTeachByType";


    public static final String CHECKVERSION = "http://www.scenic-portal.example/a/ios/checkVersion";//版本

    public static final String FINDNEW = IOSFILE + "findNew";//最新专家问答列表
    public static final String FINDHOT = IOSFILE + "findHot";//最热专家问答
    public static final String FIND = IOSFILE + "findwenda";//我的专家问答
    public static final String USERWRITE = IOSFILE + "userwrite";//发布问答
    public static final String ORDERPAY = IOSFILE + "orderPay";//订单支付


    public static final String FILEUPLOAD = IOSFILE + "partyFileUpload";//采购文件

    public static final String USERWRITEZAN = IOSFILE + "userwritezan";//问答点赞


    /**
     * PHOTOUPLOAD and UPLOAD resolve to the same uploadSite address.
     */
    public static final String PHOTOUPLOAD = IOSFILE + "uploadSite";//乡村图片风貌文件上传
    public static final String STATISTICALPARTY = STATISTICAL + "getPartyStatistics";//党员学习，支部党建统计明细
    public static final String PARTYLAUD = IOSFILE + "partyTeachHandleLaud";//点赞，学习




    public static final String DANGAN = IOSFILE + "menuPagePoor";//档案管理


    public static final String CHANGEDTATE = BASE_URL + "ios/updatePartyTeachDataStatus";//更新党课数据状态


    public static final String BANNERANDMESSAGE = IOSFILE + "getBannerAndMessage";//首页的banner和滚动消息
    public static final String DEPARTMENTS = IOSFILE + "getDepartmentsByOrgId";//部门列表
    public static final String GOVERNMENT = IOSFILE + "government";//政府公开列表
    public static final String MERCHANT = IOSFILE + "merchant";//营销者列表
    public static final String GETINTEGRAL = IOSFILE + "getIntegralUser";//签到
    public static final String SUBMITGOVEMENT = IOSFILE + "governmentDetail_apply";//申请购买政府公开详情
    public static final String UPLOAD = IOSFILE + "uploadSite";//图片上传

    public static final String WENTIDETAIL = IOSFILE + "findzhuanjia_detail";
    public static final String WENDACOMMENTLIST = IOSFILE + "findzhuanjiacomment_detail";
    public static final String CONVENTIONNUM = IOSFILE + "searchDoctorAppointMents";
    public static final String UPLOADHEAD = IOSFILE + "uploadHeadImage";
    public static final String CHENGYUAN = IOSFILE + "getFamilyMemberList";
    public static final String SAVESCENICCOMMENT = "http://www.scenic-portal.example/a/ios/saveScenicComment";

    public static final String GETDTLIST = BASE_URL + "ios/getAllDongtai";//动态列表
    public static final String NONGJIINFOLIST = BASE_URL + "ios/agricTechServerList";//农技通
    public static final String NONGJIINFODETAIL = BASE_URL + "ios/agricTechServerInfo";//农技通详情
    public static final String NONGJICAIDAN = BASE_URL + "ios/agricTechServerMenu";//农技通详情
    public static final String ONLINEQUESTION = BASE_URL + "ios/agricTechServerAddQA";//在线提问


    /**
     * Written out in full although it equals BASE_URL + "ios/getOfficeByParent"; like the other
     * literals on this host, it stays put if BASE_URL changes.
     */
    public static final String PATYLIST = "https://203.0.113.10:8088/a/ios/getOfficeByParent";//驻村队员列表


    public static final String MYPROJECT = "https://203.0.113.10:8088/a/ios/myProject";//我的项目

    public static final String CHANGECITY = "https://203.0.113.10:8088/a/ios/changeCity";//更换城市

    public static final String NEARMENU = "http://www.scenic-portal.example/a/ios/getNearMenuByAreaId";//首页不同特色分类和图标


    public static final String GETTWOLIST = "https://203.0.113.10:8088/a/ios/getTwoLevelModel";


    /**
     * ACTIVITYCYNUM through POVERTYHOUSEHOLDS all hang off STATISTICAL, so they follow BASE_URL as
     * well.
     */
    public static final String ACTIVITYCYNUM = STATISTICAL + "getActivityInfoStatistics";
    public static final String PUBLISHACTIVITYNUM = STATISTICAL + "getActivityByMonthStatistics";
    public static final String PARTYSTATIC = STATISTICAL + "getPartyByMonthStatistics";
    public static final String POVERTYTYPE = STATISTICAL + "getTypeStatistics";//不同类型贫困户统计
    public static final String POVERTYHOUSEHOLDS = STATISTICAL + "tbPoorFamilyStatis";//筛出贫困户

    public static final String PANORAMIC720 = IOSFILE + "findPanoramaList";//720全景

    /**
     * Points at a third host, also over plain HTTP, distinct from both BASE_URL's host and the
     * second host used by the scenic literals.
     */
    public static final String FINDLIST = "http://203.0.113.20:8080/a/ios/getFindList";//发现列表

    public static final String SCENICGUIDE = "http://www.scenic-portal.example/a/ios/scenicGuide";//大同导游

    public static final String SCENICPHOTO = "http://www.scenic-portal.example/a/ios/scenicPhoto";//大同风光

    public static final String TIPS = "http://www.scenic-portal.example/a/ios/scenicTip";//大同旅游攻略


    public static final String LOCALHOTSCENIC = "http://www.scenic-portal.example/a/ios/getScenicSpotsNearListById";//本地热点景点列表
    public static final String SCENICZAN = "http://www.scenic-portal.example/a/ios/scenicZan";//景点点赞
    public static final String SCENICCOLLECT = "http://www.scenic-portal.example/a/ios/scenicCollect";//景点收藏
    public static final String SCENICCOLLECTCHECK = "http://www.scenic-portal.example/a/ios/isZanOrCollectOfScenic";//景点是否已点赞或收藏

    public static final String SCENICCOMMENTLIST = "http://www.scenic-portal.example/a/ios/getScenicCommentListByScenicId";//景点评论

    public static final String SITESAVE = "http://www.scenic-portal.example/a/ios/siteSave";//虚假点位信息的消息添加
    public static final String LISTDATA = "http://www.scenic-portal.example/a/ios/guidelist";//信息清单数据


    public static final String FINDSCENIC = "http://www.scenic-portal.example/a/ios/findScenicList";//景点搜索

    /**
     * These party-teach addresses repeat the BASE_URL host literally. Each equals BASE_URL +
     * "ios/" + its path today, but each must be edited by hand if the base moves.
     */
    public static final String PARTYTEACH = "https://203.0.113.10:8088/a/ios/getPartyTeachMenuList";//党课首页列表
    public static final String PARTYTEACHLIST = "https://203.0.113.10:8088/a/ios/getPartyTeachList";//党课列表详情
    public static final String PARTYTEACHINFO = "https://203.0.113.10:8088/a/ios/getPartyTeachInfo";//党课详情
    public static final String LEARNCLASS = "https://203.0.113.10:8088/a/ios/getPartyTeachByType";//必修，选修课程
    public static final String PARTYTEACHLAUD = "https://203.0.113.10:8088/a/ios/partyTeachLaudList";//课程点赞列表
    public static final String HOSPITAL = "https://203.0.113.10:8088/a/ios/getMedicalList";//线下专家列表


}
