/*
 * Keeps app and user state in one private SharedPreferences file opened by the constructor, with
 * one key constant plus a read/save pair per setting. Reads return a fixed default when the key is
 * absent, and that default differs by setting (true, false, empty string, null, -1 or 0), so
 * callers must know which value signals "never stored". Every save builds a fresh editor, writes
 * one value and commits it synchronously. clearShare wipes the whole file, after which every read
 * falls back to its default.
 */
package com.altebex.main.activity.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {

	/**
	 * Single handle used by every accessor below; all reads and writes of an instance go through
	 * it.
	 */
	private SharedPreferences mySharedPreferences;
	/**
	 * File name handed to getSharedPreferences in the constructor, so every key in this class
	 * lives in that one file.
	 */
	public static final String NAME = "";
	public MySharedPreferences(Context context) {
		// Android hands back the same preferences object for the same name within a process, so
		// several instances of this wrapper see each other's saves at once.
		mySharedPreferences = context.getSharedPreferences(NAME,
				Context.MODE_PRIVATE);
	}
	
    /**
	 * 
	 * 是否是首次运行的标志
	 */
	private final static String  ZHINAN= "ZHINAN";

	/**
	 * Defaults to true, so a fresh install, or any state after clearShare, reads as first run
	 * until saveIsShow(false) has been stored.
	 */
	public boolean readIsShow() {
		return mySharedPreferences.getBoolean(ZHINAN, true);
	}

	/**
	 * The parameter shadows the key constant's name, which is why the key on the next line is
	 * qualified with the class name.
	 */
	public void saveIsShow(boolean ZHINAN) {
		// commit writes to disk on the calling thread before returning, and its boolean success
		// result is dropped, so a failed write goes unnoticed; every save method in this class
		// follows the same pattern.
		mySharedPreferences.edit().putBoolean(MySharedPreferences.ZHINAN, ZHINAN).commit();
	}



	/**
	 * 
	 * 用户ID
	 */
	private final static String  USERID= "userid";

	public String readUserId() {
		// A missing id comes back as an empty string, not null, so emptiness is the "not set"
		// test.
		return mySharedPreferences.getString(USERID, "");
	}

	public void saveUserId(String userid) {
		mySharedPreferences.edit().putString(MySharedPreferences.USERID, userid).commit();
	}


	private final static String  UMENGID= "umengid";
	private final static String  UMENGMESSAGE= "umengmessage";

	/**
	 * Unlike most string reads here, the default is null, so callers must null-check before use.
	 */
	public String readUmengMessage() {
		return mySharedPreferences.getString(UMENGMESSAGE, null);
	}

	/**
	 * The value goes under the message key and is read back by readUmengMessage.
	 */
	public void saveUmengMessage(String umengid) {
		mySharedPreferences.edit().putString(MySharedPreferences.UMENGMESSAGE, umengid).commit();
	}
	public String readUmeng() {
		// Also null when absent, matching readUmengMessage.
		return mySharedPreferences.getString(UMENGID, null);
	}

	public void saveUmeng(String umengid) {
		mySharedPreferences.edit().putString(MySharedPreferences.UMENGID, umengid).commit();
	}


	/**
	 * 用户UID
	 */
	private final static String MEMBERID = "memberId";

	public String readMemberId() {
		return mySharedPreferences.getString(MEMBERID, "");
	}

	public void saveMemberId(String memberId) {
		mySharedPreferences.edit().putString(MySharedPreferences.MEMBERID, memberId).commit();
	}


	/**
	 * 是否登录
	 */
	private final static String ISLONGINED = "islogined";

	//读取是否已登录
	public boolean getisLogined() {
		// false when never saved or after clearShare, so a wiped store reads as logged out.
		return mySharedPreferences.getBoolean(
				MySharedPreferences.ISLONGINED, false);
	}

	//修改是否已登录
	public void saveIsLogined(boolean isfrist) {
		mySharedPreferences.edit()
				.putBoolean(MySharedPreferences.ISLONGINED, isfrist).commit();
	}

	/**
	 * 用户名
	 */
	private final static String USERNAME = "username";

	public String readUSERNAME() {
		return mySharedPreferences.getString(USERNAME, "");
	}

	public void saveUSERNAME(String userrname) {
		mySharedPreferences.edit().putString(MySharedPreferences.USERNAME, userrname).commit();
	}

	/**
	 * 用户组织
	 */
	private final static String CONAME = "Compname";

	public String readCONAME() {
		return mySharedPreferences.getString(CONAME, "");
	}

	public void saveCONAME(String coname) {
		mySharedPreferences.edit().putString(MySharedPreferences.CONAME, coname).commit();
	}

	/**
	 * 组织全称
	 */
	private final static String COALLNAME = "Compallname";

	public String readCOALLNAME() {
		return mySharedPreferences.getString(COALLNAME, "");
	}

	public void saveCOALLNAME(String coallname) {
		mySharedPreferences.edit().putString(MySharedPreferences.COALLNAME, coallname).commit();
	}

	/**
	 * 组织归属人电话
	 */
	private final static String COPHONE = "CompPhone";

	public String readCOPHONE() {
		return mySharedPreferences.getString(COPHONE, "");
	}

	public void saveCOPHONE(String cophone) {
		mySharedPreferences.edit().putString(MySharedPreferences.COPHONE, cophone).commit();
	}

	/**
	 * 组织Logo
	 */
	private final static String COLOGO = "cologo";

	public String readCOLOGO() {
		return mySharedPreferences.getString(COLOGO, "");
	}

	public void saveCOLOGO(String cologo) {
		mySharedPreferences.edit().putString(MySharedPreferences.COLOGO, cologo).commit();
	}

	/**
	 * Identity
	 */
	private final static String Identity = "Identity";

	/**
	 * -1 marks "never stored", keeping it apart from a real identity of 0; getInt throws
	 * ClassCastException if the key holds a value of another type.
	 */
	public int readIdentity() {
		return mySharedPreferences.getInt(Identity, -1);
	}

	public void saveIdentity(int identity) {
		mySharedPreferences.edit().putInt(MySharedPreferences.Identity, identity).commit();
	}

	/**
	 * 是否是组织成员
	 */
	private final static String CO_NUMBER = "co_mber";

	public boolean getConumber() {
		return mySharedPreferences.getBoolean(CO_NUMBER, false);
	}

	public void saveConumber(boolean ZHINAN) {
		// Writes with a literal equal to CO_NUMBER's value rather than the constant, so the two
		// must stay identical or getConumber will stop seeing this write.
		mySharedPreferences.edit().putBoolean("co_mber", ZHINAN).commit();
	}

	/**
	 * 用户头像
	 */
	private final static String HEADIMG = "touxiang";

	public String readHEADIMG() {
		return mySharedPreferences.getString(HEADIMG, "");
	}

	public void saveHEADIMG(String touxiang) {
		mySharedPreferences.edit().putString(MySharedPreferences.HEADIMG, touxiang).commit();
	}

	/**
	 * 用户的个人简介
	 */
	private final static String DESCRIPTION = "description";

	public String getDescription() {
		return mySharedPreferences.getString(DESCRIPTION, "");
	}

	public void saveDescription(String description) {
		mySharedPreferences.edit().putString(MySharedPreferences.DESCRIPTION, description).commit();
	}

	/**
	 * 公身份
	 */
	private final static String ROLENAME = "roleName";

	public String readROLENAME() {
		return mySharedPreferences.getString(ROLENAME, "");
	}

	public void saveROLENAME(String rolename) {
		mySharedPreferences.edit().putString(MySharedPreferences.ROLENAME, rolename).commit();
	}

	/**
	 * 用的的角色id
	 */
	private final static String ROLEID = "roleId";

	/**
	 * Same -1 sentinel as readIdentity for an unset role id.
	 */
	public int readROLEID() {
		return mySharedPreferences.getInt(ROLEID, -1);
	}

	public void saveROLEID(int roleid) {
		mySharedPreferences.edit().putInt(MySharedPreferences.ROLEID, roleid).commit();
	}

	/**
	 * 用户邮箱
	 */
	private final static String EMAIL = "email";

	public String readEMAIL() {
		return mySharedPreferences.getString(EMAIL, "");
	}

	public void saveEMAIL(String email) {
		mySharedPreferences.edit().putString(MySharedPreferences.EMAIL, email).commit();
	}

	/**
	 * 加入时间
	 */
	private final static String JOINDAYS = "joindays";

	public String readJOINDAYS() {
		return mySharedPreferences.getString(JOINDAYS, "");
	}

	public void saveJOINDAYS(String joindays) {
		mySharedPreferences.edit().putString(MySharedPreferences.JOINDAYS, joindays).commit();
	}

	/**
	 * 用户姓名
	 */
	private final static String MEMBERNAME = "memberName";

	public String readMEMBERNAME() {
		return mySharedPreferences.getString(MEMBERNAME, "");
	}

	public void saveMEMBERNAME(String membername) {
		mySharedPreferences.edit().putString(MySharedPreferences.MEMBERNAME, membername).commit();
	}

	/**
	 * 用户城市
	 */
	private final static String CITY = "city";

	public String readCITY() {
		return mySharedPreferences.getString(CITY, "");
	}

	public void saveCITY(String city) {
		mySharedPreferences.edit().putString(MySharedPreferences.CITY, city).commit();
	}

	/**
	 * 用户省份
	 */
	private final static String PROVINCE = "Province";

	public String readPROVINCE() {
		return mySharedPreferences.getString(PROVINCE, "");
	}

	public void savePROVINCE(String Province) {
		mySharedPreferences.edit().putString(MySharedPreferences.PROVINCE, Province).commit();
	}

	/**
	 * 地区
	 */
	private final static String DISTRICT = "District";

	public String readDISTRICT() {
		return mySharedPreferences.getString(DISTRICT, "");
	}

	public void saveDISTRICT(String District) {
		mySharedPreferences.edit().putString(MySharedPreferences.DISTRICT, District).commit();
	}

	/**
	 * 当前公的电话号码
	 */
	private final static String PHONE = "phone";

	public String readPHONE() {
		return mySharedPreferences.getString(PHONE, "");
	}

	public void savePHONE(String PHONE) {
		mySharedPreferences.edit().putString(MySharedPreferences.PHONE, PHONE).commit();
	}

	/**
	 * 邀请码
	 */
	private final static String INVITOR = "invitor";

	public String readINVITOR() {
		return mySharedPreferences.getString(INVITOR, "");
	}

	public void saveINVITOR(String INVITOR) {
		mySharedPreferences.edit().putString(MySharedPreferences.INVITOR, INVITOR).commit();
	}

	/**
	 * 公的ID
	 */
	private final static String COID = "coid";

	public String readCoid() {
		return mySharedPreferences.getString(COID, "");
	}

	public void saveCoid(String coid) {
		mySharedPreferences.edit().putString(MySharedPreferences.COID, coid).commit();
	}

	/**
	 * 主公的id
	 */
	private final static String ZHUCOID = "zhucoid";

	public String readZCoid() {
		return mySharedPreferences.getString(ZHUCOID, "");
	}

	public void saveZCoid(String ZHUCOID) {
		mySharedPreferences.edit().putString(MySharedPreferences.ZHUCOID, ZHUCOID).commit();
	}


	/**
	 *
	 *  当前选择的三级兴趣
	 */
	private final static String ChooseCategory= "ChooseCategory";

	public String getChooseCategory() {
		return mySharedPreferences.getString(ChooseCategory, "");
	}

	public void saveChooseCategory(String ChooseCategory) {
		mySharedPreferences.edit().putString(MySharedPreferences.ChooseCategory, ChooseCategory).commit();
	}


	/**
	 * 主身份的id
	 */
	private final static String ZHUMEMBERID = "zhumemberId";

	public String readZMemberId() {
		return mySharedPreferences.getString(ZHUMEMBERID, "");
	}

	public void saveZMemberId(String ZHUMEMBERID) {
		mySharedPreferences.edit().putString(MySharedPreferences.ZHUMEMBERID, ZHUMEMBERID).commit();
	}

	/**
	 * 直播间id
	 */
	private final static String Liveid = "liveid";

	/**
	 * The default 0 cannot be told apart from a stored id of 0.
	 */
	public int getLiveid() {
		return mySharedPreferences.getInt(Liveid, 0);
	}

	public void saveLiveid(int liveid) {
		mySharedPreferences.edit().putInt(MySharedPreferences.Liveid, liveid).commit();
	}

	/**
	 * 直播间聊天群组id
	 */
	private final static String LIVEGGROUPID = "LiveGroupIDSSS";

	public String getLiveGroupID() {
		return mySharedPreferences.getString(LIVEGGROUPID, "");
	}

	public void saveLiveGroupID(String liveGroupID) {
		mySharedPreferences.edit().putString(MySharedPreferences.LIVEGGROUPID, liveGroupID).commit();
	}


	private final static String ChatMessage = "ChatGroupID";
	public String getChatGroupID() {
		return mySharedPreferences.getString(ChatMessage, "");
	}

	public void saveChatGroupID(String liveGroupID) {
		mySharedPreferences.edit().putString(MySharedPreferences.ChatMessage, liveGroupID).commit();
	}



	/**
	 * 二维码
	 */
	private final static String isQrCode = "isQrCode";

	/**
	 * Kept as an int rather than a boolean; 0 is returned when nothing was saved.
	 */
	public int readisQRCode() {
		return mySharedPreferences.getInt(isQrCode, 0);
	}

	public void saveisQRCode(int qrcode) {
		mySharedPreferences.edit().putInt(MySharedPreferences.isQrCode, qrcode).commit();
	}

	/**
	 * 公的群Logo
	 */
	private final static String QYLOGO = "qylogo";

	public String readQYLogo() {
		return mySharedPreferences.getString(QYLOGO, "");
	}

	public void saveQYLogo(String qylogo) {
		mySharedPreferences.edit().putString(MySharedPreferences.QYLOGO, qylogo).commit();
	}

	/**
	 * 用户性别
	 */
	private final static String SEX = "sex";

	public String readSEX() {
		return mySharedPreferences.getString(SEX, "");
	}

	public void saveSEX(String sex) {
		mySharedPreferences.edit().putString(MySharedPreferences.SEX, sex).commit();
	}

	/**
	 * 是否是管理员
	 */
	private final static String isqradmin = "isqradmin";

	/**
	 * Int-valued marker with 0 as the unset default, read and written under the same key.
	 */
	public int getIsAdmin() {
		return mySharedPreferences.getInt(isqradmin, 0);
	}

	public void saveIsAdmin(int isadmin) {
		mySharedPreferences.edit().putInt(MySharedPreferences.isqradmin, isadmin).commit();
	}


	public String getyunxuephone() {
		// OUERPNONE is declared further down; a method body may refer to a static field declared
		// later, so its placement does not matter.
		return mySharedPreferences.getString(OUERPNONE, "");
	}

	public void saveyunxuephone(String phone) {
		mySharedPreferences.edit().putString(MySharedPreferences.OUERPNONE, phone).commit();
	}


	public boolean getispublic() {
		// ISPUBLIC is likewise declared below this method; the result is false when nothing was
		// saved.
		return mySharedPreferences.getBoolean(ISPUBLIC, false);
	}

	public void saveIspublic(boolean ispublic) {
		mySharedPreferences.edit().putBoolean(MySharedPreferences.ISPUBLIC, ispublic).commit();
	}




	private final static String OUERPNONE = "ouerphone";


	/**
	 * 动员微件地址
	 */
	private final static String DYWJ = "dywj";

	public String readdywj() {
		return mySharedPreferences.getString(DYWJ, "");
	}

	public void savedywj(String dywj) {
		mySharedPreferences.edit().putString(MySharedPreferences.DYWJ, dywj).commit();
	}

	/**
	 * ispublic
	 */
	private final static String ISPUBLIC = "ispublic";
	/**
	 * usersig
	 */
	private final static String USERSIG = "usersig";

	public String getusersig() {
		return mySharedPreferences.getString(USERSIG, "");
	}

	public void saveusersig(String usersig) {
		mySharedPreferences.edit().putString(MySharedPreferences.USERSIG, usersig).commit();
	}

	/**
	 * 用户出生年月
	 */
	private final static String BIRTHDAY = "birthday";

	/**
	 * Stored as a long; 0 means nothing was saved, and what the number encodes is set by whichever
	 * caller saves it.
	 */
	public long readBIRTHDAY() {
		return mySharedPreferences.getLong(BIRTHDAY, 0);
	}

	public void saveBIRTHDAY(long birthday) {
		mySharedPreferences.edit().putLong(MySharedPreferences.BIRTHDAY, birthday).commit();
	}

	/**
	 * 加载初始化页面
	 */
	private final static String SPLASH = "splash";

	public boolean getishavesplash() {
		// false until savesplashshow(true) has run, and false again after clearShare.
		return mySharedPreferences.getBoolean(
				MySharedPreferences.SPLASH, false);
	}

	public void savesplashshow(boolean splash) {
		mySharedPreferences.edit()
				.putBoolean(MySharedPreferences.SPLASH, splash).commit();
	}

	/**
	 * 是否需要展示首次登录
	 */
	private final static String ISHAVESHOW = "ishaveshow";

	//读取是否是第一次登录
	public boolean getishaveshow() {
		// false by default, unlike readIsShow whose default is true, so the two flags start in
		// opposite states on a fresh install.
		return mySharedPreferences.getBoolean(
				MySharedPreferences.ISHAVESHOW, false);
	}

	//修改是否是第一次
	public void saveishaveshow(boolean isfrist) {
		mySharedPreferences.edit()
				.putBoolean(MySharedPreferences.ISHAVESHOW, isfrist).commit();
	}


	/**
	 * 是否更新版本
	 */
	private final static String ISUPDATAVERSION = "isupdataversion";

	//读取是否更新版本
	public boolean getisUpDataversion() {
		// false by default, so no update is reported until one is explicitly saved.
		return mySharedPreferences.getBoolean(
				MySharedPreferences.ISUPDATAVERSION, false);
	}

	//修改是否更新版本
	public void saveUpDataversion(boolean isfrist) {
		mySharedPreferences.edit()
				.putBoolean(MySharedPreferences.ISUPDATAVERSION, isfrist).commit();
	}



	/**
	 * 用户角色
	 */
	private final static String USERPostInfos = "userPostInfos";




	/**
	 * 历史搜索记录
	 */
	private final static String SEARCHHISTORY = "searchhistory";
	/**
	 * Each search history is one opaque string; splitting it into entries and capping its size is
	 * left to callers, and each save replaces the whole previous value.
	 */
	public String readHistorySearch() {
		return mySharedPreferences.getString(SEARCHHISTORY, "");
	}

	public void saveHistorySearch(String searchsave) {
		mySharedPreferences.edit().putString(MySharedPreferences.SEARCHHISTORY, searchsave).commit();
	}
	/**
	 * 历史视频搜索记录
	 */
	private final static String SEARCHHISTORYVIDEO = "searchhistoryvideo";
	public String readVideoHistorySearch() {
		return mySharedPreferences.getString(SEARCHHISTORYVIDEO, "");
	}

	public void saveVideoHistorySearch(String searchsave) {
		mySharedPreferences.edit().putString(MySharedPreferences.SEARCHHISTORYVIDEO, searchsave).commit();
	}


	/**
	 * 历史文档搜索记录
	 */
	private final static String SEARCHHISTORYDOCUMENT = "searchhistorydocument";
	public String readDocumentHistorySearch() {
		return mySharedPreferences.getString(SEARCHHISTORYDOCUMENT, "");
	}

	public void saveDocumentHistorySearch(String searchsave) {
		mySharedPreferences.edit().putString(MySharedPreferences.SEARCHHISTORYDOCUMENT, searchsave).commit();
	}

	/**
	 * 历史离线搜索记录
	 */
	private final static String SEARCHHISTORYOFFLINE = "searchhistoryoffline";
	public String readofflineHistorySearch() {
		return mySharedPreferences.getString(SEARCHHISTORYOFFLINE, "");
	}

	public void saveofflineHistorySearch(String searchsave) {
		mySharedPreferences.edit().putString(MySharedPreferences.SEARCHHISTORYOFFLINE, searchsave).commit();
	}
	private final static String HOMENUM = "homenum";

	/**
	 * Returns 0 when no count was saved.
	 */
	public int getHomeNum() {
		return mySharedPreferences.getInt(HOMENUM, 0);
	}

	public void saveHomeNum(int homenum) {
		mySharedPreferences.edit().putInt(MySharedPreferences.HOMENUM, homenum).commit();
	}

	/**
	 * Removes every key in this file, not just user data, so the first-run flag resets to true and
	 * every other read returns its default; commit makes the wipe synchronous.
	 */
	public void clearShare(){
		mySharedPreferences.edit().clear().commit();
	}
}
