/*
 * Holds the server endpoint addresses as string constants, each built by appending a path to one
 * shared base URL. Request code reads them directly, as TongChengFragment does with TONGCHENG when
 * it posts city, page and credentials.
 */
package marriage.uphone.com.marriage.util;

/**
 * Declares no methods, only constants, so it is used statically as Contants.NAME.
 */
public interface Contants {
    /**
     * The base for every constant below. Interface fields are implicitly public static final, and
     * literal concatenation makes each endpoint a compile-time constant. Classes using them get
     * the values inlined and must be recompiled after this value changes, but one edit here moves
     * every endpoint at once.
     */
    String URL = "http://203.0.113.10/index.php/home/";

    //登录
    String LOGIN = URL + "login/login";
    //注册
    String REGISTER = URL + "login/register";

    //个人中心请求数据
    String GETUSERMESSAGE = URL + "user/getusermessage";
    //个人中心上传头像
    String ADDUSERPHOTOS = URL + "user/adduserphotos";
    //编辑头像
    String EDITHEAD = URL + "user/edituserhead";
    //个人认证
    String EDITU_USERSELF = URL + "user/edituserself";
    //编辑资料
    String EDIT_USERNAME = URL + "user/editusername";
    //编辑兴趣
    String EDIT_INTEREST = URL + "user/editinterest";
    //账户明细
    String MONEYDETAILS = URL + "user/moneydetail";
    //添加金钱
    String ADDMONEYS = URL + "user/addmoneys";
    //提现
    String TIXIAN = URL + "user/withdrawals";
    //分享
    String FENXIANG = URL + "timeout/getmonth";
    //退出登录
    String LOGOUT = URL + "login/logout";
    //删除图片
    String SHANCHU = URL + "user/deleteuserphoto";
    //修改旧密码
    String EDIT_OLDPASSWORD = URL + "user/editoldpassword";
    //设置支付密码
    String EDITPAY_PASSWORD = URL + "user/editpaypassword";
    /**
     * Password endpoint with no note of its own, at path user/editpassword.
     */
    String EDIT_USERPASSWORD = URL + "user/editpassword";
    /**
     * Despite its name, this points at the user/editpaypwd path, not a login path.
     */
    String EDITLOGIN = URL + "user/editpaypwd";

    //开始匹配
    String STARTMATCHING = URL + "index/startmatching";


    //首页请求数据
    String INDEX = URL + "index/index";
    //关闭提示
    String CONFIRMS = URL + "index/confirms";
    //拒绝
    String REFUSE = URL + "index/refuse";
    //提交联系方式
    String POSTANOTHER = URL + "index/postanother";
    //获取该用户所有资料
    String LOOK = URL + "index/look";
    //上传录音或图片
    String POSTADDRESS = URL + "index/postaddress";
    //更换FLAG
    String EDITFLAG = URL + "index/checkflag";
    //赠送次数
    String TIMES = URL + "timeout/times";
    //匹配成功
    String MATCHINGSUCCESS = URL + "index/matchingsuccess";
    //匹配失败
    String MATCHINGFALSE = URL + "index/matchingfalse";
    //再次开始匹配
    String ERCIPIPEI = URL + "index/nextmatching";
    //充值
    String BUY_MONTH_CARD = URL + "user/recharge";
    //将会员过期时间设成0
    String MANOVERTIME = URL + "index/manovertime";
    //月末功能
    String YUEMO = URL + "timeout/deleteselfmonth";
    //删除信息
    String DELETE_MATCHING = URL + "index/deletematching";
    //投诉用户
    String TOUSU = URL + "user/complaint_user";
    //赞
    String ZAN = URL + "index/givespot";
    //投诉系统
    String COMPLAINT_SYSTEM = URL + "user/complaint_system";
    //主动消息
    String GETUSER_MESSAGE = URL + "index/getusermessage";
    //获取学历
    String GET_EDUCATION = URL + "index/geteducation";
    //获取视频页面
    String VIDEO = URL + "video/index";
    //保存视频地址
    String SAVE_VIDE = URL + "video/savePath";
    //获取同城用户
    String TONGCHENG = URL + "user/getCityUserInfo";

    //开始匹配
    String MATCHING_NOW = URL + "index/matchingnow";

    //月末困境
    String MEET = URL + "timeout/meet";
    //确认上传成功回调
    String TGETUSERMESSAGE = URL + "timeout/getusermessage";
    //匹配超时，续费
    String TURN = URL + "timeout/turn";
    //上传凭证
    String SHANGCHUAN = URL + "index/postvoucher";
    //帮助问题列表
    String ZHINAN = URL + "Help/questionList";
}
