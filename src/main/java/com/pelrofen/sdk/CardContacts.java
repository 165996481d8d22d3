/*
 * Defines the shared contract of a card-contacts content provider: its authority, the content URIs
 * and path strings for each table or filtered view, the column names, and the integer codes stored
 * in those columns. It holds no logic, and every value is a constant except AUTHORITY, which every
 * URI is built from. Card detail rows live in one generic table whose columns data1 to data18 are
 * reused; each row class maps those slots to meanings and pairs them with an ITEM_TYPE code drawn
 * from the outer TYPE_ row types. The card, group, account, search, file-sync and JSON tables each
 * get their own nested type with their own URIs, paths and columns.
 */
package com.pelrofen.sdk;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * All members are static, so nested types reach AUTHORITY and the outer TYPE_ row codes by simple
 * name unless they declare a field of the same name, which then hides the outer one inside that
 * type.
 */
public class CardContacts {
	public static String AUTHORITY = "com.pelrofen.camcard.provider";
	
	/**
	 * These codes match, in order, the three kinds named beside CardTable.CARD_TYPE: local as 0,
	 * ECARD as 1 and ECARD_SYNC as 2.
	 */
	public interface CardType{
		public static final int LOCAL = 0;
	    public static final int ECARD = 1;
	    public static final int ECARDSYNC = 2;
	}
	
	/** 名片来源， 
	 * */
	public static final int SOURCE_UNKNOWN = 0;	// 其他来源
	/**
	 * Source codes are not declared in numeric order: 8 and 9 sit among 1 to 4. The numbers 18,
	 * 26, 29 to 31 and 34 to 38 are unused, so a new source must take a value absent from the
	 * whole list, not simply one more than the last line.
	 */
	public static final int SOURCE_HAND = 1;		// 手动输入
	public static final int SOURCE_BCR_GALLERY = 2; // 手机相册
	public static final int SOURCE_BCR_CAPTURE = 3;	// camcard手机摄像头拍照
	public static final int SOURCE_BCR_CAPTURE_BATCH = 8; // camcard 批量拍照
	public static final int SOURCE_BCR_GALLERY_BATCH = 9;  // camcard 批量名片
	public static final int SOURCE_SIGNATURE = 4;	// 邮件签名
	public static final int SOURCE_QR = 5;			// 二维码
	public static final int SOURCE_IMPORT = 6;		// 软件导入
	public static final int SOURCE_INTRODUCE = 7;	// 引荐
	public static final int SOURCE_CARD_LINK = 10;	// 软件导入
	public static final int SOURCE_EMAIL_ADDRESS_BOOK = 11; // 从邮件获取
	public static final int SOURCE_VCARD = 12;	// 软件导入
	public static final int SOURCE_CSV = 13;	// 软件导入
	
	public static final int SOURCE_EXCHANGE_LBS = 14; // 名片交换LBS
	public static final int SOURCE_EXCHANGE_PERSONAL_CODE = 15; // 名片交换 配对码
	public static final int SOURCE_NFC = 16;		// NFC传递
	public static final int SOURCE_SCANNER = 17;	// 扫描仪
	public static final int SOURCE_QR_EXCHANGE = 19;	// 名片夹交换二维码
	public static final int SOURCE_NEARBY_EXCHANGE = 20;	// 名片夹 周边名片
	public static final int SOURCE_ROOM_EXCHANGE = 21;	// 名片夹 会议房间
	public static final int SOURCE_ROBOT_CARD_EXCHANGE = 22;	// 机器人名片
	public static final int SOURCE_ROBOT_CLAIM_EXCHANGE = 23;	// 机器人认领名片
	public static final int SOURCE_IM_EXCHANGE = 24;	// 云名片 IM交换
	public static final int SOURCE_ECARD = 25;		// 云名片（非交换）
	
	public static final int SOURCE_CARD_EXCHANGE = 27;	// 非面对面交换
	public static final int SOURCE_SHARED_CARD = 28;	// 分享交换
	
	public static final int SOURCE_ECARD_SAVED = 32; // 保存下载名片
	public static final int SOURCE_CONTACT_CONNECTION = 33; // 联系人连接
	/**
	 * At 39 this is the highest source code in the list.
	 */
	public static final int SOURCE_MULTI_ONCE = 39;; // 一次多联
	
	/** defualt index in mycard**/
	public static final int DEFAULT_MYCARD = 1;
	
	// 行类型
	public static final int TYPE_NAME = 1;
	/**
	 * Row types run from 1 to 28 with no gap, and each row class below copies one into its
	 * ITEM_TYPE. A nested class that declares a TYPE_ field of the same name hides the outer one:
	 * inside Website, TYPE_PROFILE is 3, not 24.
	 */
	public static final int TYPE_PHONE = 2;
	public static final int TYPE_ADDRESS = 3;
	public static final int TYPE_ORG = 4;
	public static final int TYPE_EMAIL = 5;
	public static final int TYPE_IM = 6;
	
	public static final int TYPE_WEBSITE = 7;
	public static final int TYPE_NOTE = 8;
	public static final int TYPE_NICKNAME = 9;
	public static final int TYPE_SNS = 10;
	public static final int TYPE_EVENTDAY = 11;
	
	/**
	 * Front and back images are separate row kinds, 12 and 13; FrontImage and BackImage carry
	 * these through ITEM_TYPE.
	 */
	public static final int TYPE_FRONT_IMG = 12;
	public static final int TYPE_BACK_IMG = 13;
	public static final int TYPE_TEMPLATE = 14;
	public static final int TYPE_AVATAR = 15;
	public static final int TYPE_EXTRA_VDATA = 16;
	
	public static final int TYPE_SYS_CONTACT = 17;
	public static final int TYPE_EXCHANGE = 18;
	public static final int TYPE_EXCHANGE_USER = 19;
	public static final int TYPE_MICRO_WEBSITE = 20;
	public static final int TYPE_EXCHANGE_DATE = 21;
	
	public static final int TYPE_NOTE2 = 22;
	public static final int TYPE_TAKE_ADDR = 23;
	public static final int TYPE_PROFILE = 24;
	public static final int TYPE_EDUCATION = 25;
	public static final int TYPE_ACHIEVEMENT = 26;
	
	public static final int TYPE_LINK = 27;
	public static final int TYPE_INVOICE = 28;
	
	
	/** 对应联系人数据表 data*/
	public interface CardContent extends BaseColumns, BaseType{
		/**
		 * CardContent extends BaseType, so every row class inherits TYPE_CUSTOM = 0 along with
		 * these columns and the BaseColumns _id and _count names. Its URI path, TABLE_PATH and
		 * NAME all use the same word, contacts_data.
		 */
		public static final Uri CONTENT_URI		// 联系人信息表
			= Uri.parse("content://" + AUTHORITY + "/contacts_data");
		
		public static final String NAME = "contacts_data";
		public static final String TABLE_PATH = "contacts_data";
		/**
		 * Path patterns ending in '#' take a numeric id segment. Per their comments, the person
		 * form carries a card id and the group form a group id, while not_in_group takes no id and
		 * selects cards of group 0.
		 */
		public static final String TABLE_PATH_WITH_PARAM = "contacts_data/#";	//根据名片ID获取名片信息
		public static final String BELONE_TO_PERSON = "contacts_data/person/#";	//根据名片ID获取名片信息
		public static final String BELONE_TO_GROUP = "contacts_data/group/#"; // 根据群组ID获取名片信息
		public static final String NOTIN_GROUP =  "contacts_data/not_in_group";	//获取0组名片信息
		/**
		 * Unlike CONTENT_URI, these three point at the person, group and not-in-group paths
		 * declared just above.
		 */
		public static final Uri CONTENT_URI_PERSON
			= Uri.parse("content://" + AUTHORITY + "/contacts_data/person/#");
		public static final Uri CONTENT_URI_GROUP
			= Uri.parse("content://" + AUTHORITY + "/contacts_data/group/#");
		public static final Uri CONTENT_URI_NOTIN_GROUP
			= Uri.parse("content://" + AUTHORITY + "/contacts_data/not_in_group");
		
		/** id for contacts **/
		public static final String CONTACT_ID = "contact_id";
		
		/**
		 * PRIMARY_FALSE is 2, not 0, so a stored 0 matches neither value.
		 */
		public static final String IS_PRIMARY = "is_primary";
        public static final int PRIMARY_TRUE = 1;
        public static final int PRIMARY_FALSE = 2;
		
		public static final String CONTENT_MIMETYPE = "content_mimetype";
		public static final String DIRTY = "dirty"; // 用于云名片，名片是否已处理好
		public static final String LAST_MODIFIED = "last_modified_time";
		
		/** 用于同步的数据 */
		public static final String SYNC1 = "sync1"; // 紧急联系人：1
		public static final String SYNC2 = "sync2";
		
		/**
		 * DATA and DATA1 are the same column name, data1, so either spelling reaches the same
		 * slot.
		 */
		public static final String DATA = "data1";
		public static final String DATA1 = "data1";
		public static final String DATA2 = "data2";
		public static final String DATA3 = "data3";
		public static final String DATA4 = "data4";
		public static final String DATA5 = "data5";
		public static final String DATA6 = "data6";
		public static final String DATA7 = "data7";
		public static final String DATA8 = "data8";
		public static final String DATA9 = "data9";
		
		/**
		 * IMG_COORDINATE and XEDIT alias data10 and data12. A row that uses them cannot also use
		 * DATA10 or DATA12 for something else, because a write through either name overwrites the
		 * other.
		 */
		public static final String IMG_COORDINATE = "data10";  // 用于边框坐标
		public static final String XEDIT = "data12";  // 进入编辑页面的路径
		
		public static final String DATA10 = "data10";
		public static final String DATA11 = "data11";
		public static final String DATA12 = "data12";
		public static final String DATA13 = "data13";
		public static final String DATA14 = "data14";
		public static final String DATA15 = "data15";
		public static final String DATA16 = "data16";
		public static final String DATA17 = "data17";
		public static final String DATA18 = "data18";
		/**
		 * TYPE and LABEL alias data2 and data3 for every row kind. Row classes that map other
		 * meanings onto those slots, such as StructuredName.GIVEN_NAME, Sns.PROTOCOL or
		 * Education.SCHOOL, share the same physical column.
		 */
		public static final String TYPE = DATA2;  // 所有表用 DATA2 代表 type;
		public static final String LABEL = DATA3; // 所有表用 DATA3 代表 label
	}
	
	// 名字
	public static class StructuredName implements CardContent{
		/**
		 * DISPLAY_NAME sits in data1 and the name parts fill data2 to data8. GIVEN_NAME therefore
		 * shares the slot that TYPE names, and FAMILY_NAME the slot that LABEL names.
		 */
		public static final String DISPLAY_NAME = CardContent.DATA1;
		public static final String GIVEN_NAME = CardContent.DATA2;
		public static final String FAMILY_NAME = CardContent.DATA3;
		public static final String PREFIX = CardContent.DATA4; // 前辍
		public static final String MIDDLE_NAME = CardContent.DATA5;
		public static final String SUFFIX = CardContent.DATA6; // 后辍
		public static final String PHONETIC_GIVEN_NAME = CardContent.DATA7;
		public static final String PHONETIC_FAMILY_NAME = CardContent.DATA8;
		
		/**
		 * This resolves to the outer TYPE_NAME, 1, because the class declares no field of that
		 * name.
		 */
		public static final int ITEM_TYPE = TYPE_NAME;
	}
	
	//电话
	public static final class Phone implements CardContent{
		/**
		 * Per BaseType, a phone kind from 1 to 20 goes in data2, the TYPE slot. The inherited
		 * TYPE_CUSTOM, 0, marks a custom kind whose text goes in LABEL, data3.
		 */
		public static final String NUMBER = CardContent.DATA1;// 电话号码
		public static final int ITEM_TYPE = TYPE_PHONE;
		
		/**
		 * Phone kinds form their own number space, apart from the outer row types. Phone.TYPE_HOME
		 * and the outer TYPE_NAME are both 1, so a bare number only makes sense together with the
		 * class it belongs to.
		 */
		public static final int TYPE_HOME = 1;	// 住宅
		public static final int TYPE_MOBILE = 2; // 移动电话
		public static final int TYPE_WORK = 3;	// 工作
		public static final int TYPE_FAX_WORK = 4;	// 传真(工作)
		public static final int TYPE_FAX_HOME = 5;	// 传真(住宅)
		public static final int TYPE_PAGER = 6;	// 寻呼
		public static final int TYPE_OTHER = 7;	// 其它
		public static final int TYPE_CALLBACK =8 ;	// 回拨号码
		public static final int TYPE_CAR =9 ;	// 汽车电话
		public static final int TYPE_COMPANY_MAIN =10 ;	// 公司总机
		public static final int TYPE_ISDN =11 ;	// ISDN
		public static final int TYPE_MAIN =12 ;	// 主要电话
		public static final int TYPE_OTHER_FAX =13 ;	// 传真
		public static final int TYPE_RADIO =14 ;	// 无线装置
		public static final int TYPE_TELEX =15 ;	// 电报
		public static final int TYPE_TTY_TDD =16 ;	// TTY TDD
		public static final int TYPE_WORK_MOBILE =17 ;	// 公司手机
		public static final int TYPE_WORK_PAGER =18 ;	// 公司寻呼
		public static final int TYPE_ASSISTANT =19 ;	// 助理
		public static final int TYPE_MMS =20 ;	// 彩信
	}
	
	//邮箱
	public static final class Email implements CardContent{
		public static final String EMAIL = CardContent.DATA1; // 邮箱地址
		/**
		 * Uses data13, well past the TYPE and LABEL slots, so it never collides with the email
		 * kind.
		 */
		public static final String ISCHECKED = CardContent.DATA13; //是否检测过，以便反向添加时为已验证的邮箱
		public static final int ITEM_TYPE = TYPE_EMAIL;
		/**
		 * Email kinds run from 1 to 4, with the inherited TYPE_CUSTOM 0 for a custom label.
		 */
		public static final int TYPE_HOME =1;	// 个人邮箱
	    public static final int TYPE_WORK =2;	//工作邮箱
	    public static final int TYPE_OTHER =3;	//其他
	    public static final int TYPE_MOBILE =4;	//mobile
		}
	
	//网址
	public static final class Website implements CardContent{
		public static final String URL = CardContent.DATA1;
		public static final int ITEM_TYPE = TYPE_WEBSITE;
			
		/**
		 * TYPE_PROFILE here is 3 and hides the outer row code 24 inside Website. ITEM_TYPE still
		 * gets the outer TYPE_WEBSITE, 7, because Website declares no TYPE_WEBSITE.
		 */
		public static final int TYPE_HOMEPAGE = 1;//个人网站
		public static final int TYPE_BLOG = 2;//博客
		public static final int TYPE_PROFILE = 3;//详细资料
		public static final int TYPE_HOME = 4;//家庭
		public static final int TYPE_WORK = 5;//工作
		public static final int TYPE_FTP = 6;
		public static final int TYPE_OTHER = 7;//其他
	}
		
	//即时通讯
	public static final class Im implements CardContent{
		/**
		 * Protocol columns use data4 and data5, which leaves data2 and data3 free for TYPE and
		 * LABEL.
		 */
		public static final String PROTOCOL = CardContent.DATA4;//协议
		public static final String CUSTOM_PROTOCOL = CardContent.DATA5;//自定义协议
		public static final int ITEM_TYPE = TYPE_IM;
		
		/**
		 * Protocol codes run from 0 to 9, with OTHER set apart at 999. A 0 here marks a custom
		 * protocol, so it is not the same as having no protocol set.
		 */
		public static final int PROTOCOL_CUSTOM = 0;//自定义
	    public static final int PROTOCOL_AIM = 1;
	    public static final int PROTOCOL_MSN = 2;
	    public static final int PROTOCOL_YAHOO = 3;
	    public static final int PROTOCOL_SKYPE = 4;
	    public static final int PROTOCOL_QQ = 5;
	    public static final int PROTOCOL_GOOGLE_TALK = 6;
	    public static final int PROTOCOL_ICQ = 7;
	    public static final int PROTOCOL_JABBER = 8;
	    public static final int PROTOCOL_NETMEETING = 9;
	    
		public static final int OTHER = 999;//其他
	}
		
	// 公司 组织
	public static final class Organization implements CardContent{
		/**
		 * Organization fills data1 and data4 to data9, then data13 to data16, leaving data2 and
		 * data3 to TYPE and LABEL. data10 to data12 are not mapped here.
		 */
		public static final String FORMATTED_ORGANIZATION = CardContent.DATA1;
		public static final String DEPARTMENT = CardContent.DATA5;//部门
		public static final String COMPANY = CardContent.DATA6;// 公司
		public static final String PHONETIC_COMPANY = CardContent.DATA7;//公司搜索拼音
		public static final String UNIQUE_ID = CardContent.DATA8; 
		/**
		 * COMPANY_ID is data9 here, while MicroWebSite.COMPANY_ID is data1. The same constant name
		 * points to different slots depending on the row kind.
		 */
		public static final String COMPANY_ID = CardContent.DATA9;		// 公司表ID
		public static final String TITLE = CardContent.DATA4;//职位
		public static final String START_TIME = CardContent.DATA13;//工作开始时间
		public static final String END_TIME = CardContent.DATA14;//工作结束时间
		public static final String DESCRIPTION = CardContent.DATA15;//工作描述
		public static final String ACTIVATE = CardContent.DATA16;//是否激活
		
		public static final int ITEM_TYPE = TYPE_ORG;

		/**
		 * The work and other kinds are 1 and 2 here, but 2 and 3 in StructuredPostal, so a type
		 * code must be read for its own row kind.
		 */
		public static final int TYPE_WORK = 1;
		public static final int TYPE_OTHER = 2;
		/**
		 * On-job and departure use 1 and 2, not a 1 and 0 boolean, so 0 matches neither.
		 */
		public static final int VALUE_ON_JOB = 1;	//在职
		public static final int VALUE_DEPARTURE = 2;// 离职
	}
		
	// 结构化邮寄地址
	public static final class StructuredPostal implements CardContent{
		/**
		 * The formatted address is in data1, its parts in data4 to data9, and the location fields
		 * in data13 and data14; data2 and data3 stay TYPE and LABEL.
		 */
		public static final String FORMATTED_ADDRESS = CardContent.DATA1;
		public static final String STREET = CardContent.DATA4;//街道
		public static final String EXTENDED_ADDRESS = CardContent.DATA5;// 如：3号楼2号屋
		public static final String CITY = CardContent.DATA6;//城市
		public static final String REGION = CardContent.DATA7;// 省
		public static final String POSTCODE = CardContent.DATA8;
		public static final String COUNTRY = CardContent.DATA9;	// 国家
		public static final String LOCATION = CardContent.DATA13;
		public static final String LOCATION_TYPE = CardContent.DATA14;
		
		public static final int ITEM_TYPE = TYPE_ADDRESS;
		
		/**
		 * Address kinds are 1 to 3, with the inherited TYPE_CUSTOM 0 for a custom label.
		 */
		public static final int TYPE_HOME = 1;
		public static final int TYPE_WORK = 2;
		public static final int TYPE_OTHER = 3;
	}
	
	public static final class Note implements CardContent{
		/**
		 * Note and Note2 both keep their text in data1, so only ITEM_TYPE, 8 or 22, tells the two
		 * kinds apart.
		 */
		public static final String NOTE = CardContent.DATA1;
		
		public static final int ITEM_TYPE = TYPE_NOTE;
	}
    //批注
    public static final class Note2 implements CardContent{
        public static final String NOTE = CardContent.DATA1;
        public static final int ITEM_TYPE = TYPE_NOTE2;
    }
	
	public static final class NickName implements CardContent{
		/**
		 * Inside NickName, NAME means data1 and hides CardContent.NAME, the table name
		 * contacts_data.
		 */
		public static final String NAME = CardContent.DATA1;
		
		public static final int ITEM_TYPE = TYPE_NICKNAME;
		
		/**
		 * Nickname kinds run from 1 to 5.
		 */
		public static final int TYPE_DEFAULT = 1;
	    public static final int TYPE_OTHER_NAME = 2;
	    public static final int TYPE_MAINDEN_NAME = 3;
	    public static final int TYPE_SHORT_NAME = 4;
	    public static final int TYPE_INITIALS = 5;
	}
	
	public static final class Sns implements CardContent{
		
		/**
		 * The network code lives in data2, the TYPE slot, and a custom network name in data3, the
		 * LABEL slot. Codes run from 1 to 24, with OTHER at 999.
		 */
		public static final String PROTOCOL = CardContent.DATA2;//协议
		public static final String CUSTOM_SNS = CardContent.DATA3;//自定义Sns
		public static final int ITEM_TYPE = TYPE_SNS;
		
		public static final int FACEBOOK = 1;
	    public static final int TWITTER = 2;
	    public static final int LINKEDIN = 3;
	    public static final int MYSPACE = 4;
	    public static final int FLICKR = 5;
	    public static final int BEBO = 6;
	    public static final int ORKUT = 7;
	    public static final int STUDIVZ = 8;
	    public static final int XING = 9;
	    public static final int SKYROCK = 10;
	    public static final int TUENTI = 11;
	    public static final int NETLOG = 12;
	    public static final int BADOO = 13;
	    public static final int RENREN = 14;
	    public static final int WEIBO = 15;
	    public static final int KAIXIN = 16;
	    public static final int WRETCH = 17;
	    public static final int MIXI = 18;
	    public static final int GREE = 19;
	    public static final int CYWORLD = 20;
	    public static final int ME2DAY = 21;
	    public static final int GooglePlus = 22;
	    public static final int WeChat = 23;
	    public static final int WhatsApp = 24;
	    public static final int OTHER = 999;//其他
		
	}
		
	public static final class Event implements CardContent{
		/**
		 * The date is in data1, and the kind in TYPE uses 1 for an anniversary, 2 for other and 3
		 * for a birthday.
		 */
		public static final String START_DATE = CardContent.DATA1;
		
		public static final int ITEM_TYPE = TYPE_EVENTDAY;
			
		public static final int TYPE_ANNIVERSARY = 1;
		public static final int TYPE_OTHER = 2;
		public static final int TYPE_BIRTHDAY = 3;
	}
		
	/**
	 * Left non-final so that FrontImage can extend it and reuse every image column.
	 */
	public static class BackImage implements CardContent{
		/**
		 * The trimmed image is in data1 and the original in data2, which is also the TYPE slot.
		 * The local-patch flag is in data3, the LABEL slot, then rotation, thumbnail and URL fill
		 * data4 to data6.
		 */
		public static final String TRIM_IMAGE = CardContent.DATA1;
		public static final String ORIGINAL_IMAGE = CardContent.DATA2;
		public static final String IS_FROM_LOCAL_PATCH = CardContent.DATA3; // 用于判断照片是否从本地补丁
		public static final String ROTATION = CardContent.DATA4;
		public static final String THUMB = CardContent.DATA5;
		public static final String IMAGE_URL = CardContent.DATA6;
		
		public static final int ITEM_TYPE = TYPE_BACK_IMG;
	}
	
	/**
	 * Inherits every BackImage column name and redeclares ITEM_TYPE, which hides the parent's:
	 * FrontImage.ITEM_TYPE is 12 while BackImage.ITEM_TYPE is 13. Static fields resolve by the
	 * declared type, so read it through the class you mean, never through a BackImage-typed
	 * reference.
	 */
	public static final class FrontImage extends BackImage{
		
		public static final int ITEM_TYPE = TYPE_FRONT_IMG;
		/**
		 * This is text, not a number, and matches by name the inherited IS_FROM_LOCAL_PATCH
		 * column.
		 */
		public static final String IS_FROM_LOCAL_PATCH_TRUE = "true";
	}
	
	/**
	 * Template declares no column aliases, so template rows use only the generic DATA names and
	 * ITEM_TYPE 14.
	 */
	public static final class Template implements CardContent{
		
		public static final int ITEM_TYPE = TYPE_TEMPLATE;
	}
	
	// TODO 待定
	public static final class Avatar implements CardContent{
		
		/**
		 * The local file path is in data4 and the server URL of the big avatar in data5, while
		 * BIGAVATAR takes data3, the LABEL slot.
		 */
		public static final String AVATAR_URL = CardContent.DATA4; // file path
		public static final String BIGAVATAR = CardContent.DATA3;
		public static final String BIGAVATAR_URL = CardContent.DATA5; // url of server
		public static final int ITEM_TYPE = TYPE_AVATAR;
		/**
		 * TYPE_LOCAL is 0, the same value as the inherited TYPE_CUSTOM.
		 */
		public static final int TYPE_LOCAL = 0;
		public static final int TYPE_BIG = 1;
	}
	
	public static final class ExtraData implements CardContent{
		
		/**
		 * The ids are in data1 and the field in data2, which is the TYPE slot.
		 */
		public static final String EXTRA_PIDS = CardContent.DATA1;
		public static final String EXTRA_FIELD = CardContent.DATA2;
			
		public static final int ITEM_TYPE = TYPE_EXTRA_VDATA;
	}
	
	public static final class SysContactData implements CardContent{
		
		/**
		 * SYS_GIDS holds several ids as one comma-separated text value, such as 1,2,3, so a single
		 * group id is found by splitting that text, not by an equality test.
		 */
		public static final String SYS_CID = CardContent.DATA1;// 系统联系人id
		public static final String SYS_AID = CardContent.DATA2;// 系统帐号id
		public static final String SYS_GIDS = CardContent.DATA3;//系统分组id 如：1,2,3
		public static final int ITEM_TYPE = TYPE_SYS_CONTACT;
	}
	
	public static final class ExchangeData implements CardContent{
		
		/**
		 * The exchange location is the only mapped column, in data1.
		 */
		public static final String EXCHANGE_LOCATION = CardContent.DATA1;
		public static final int ITEM_TYPE = TYPE_EXCHANGE;
	}
	
	
	// ExchangeUserData
	public static final class ExchangeUserData implements CardContent{
		/**
		 * The four exchange-user values fill data1 to data4 in order.
		 */
		public static final String CARD_MASTER_USERID = CardContent.DATA1;
		public static final String CARD_MASTER_USER_HAS5D = CardContent.DATA2;
		public static final String CARD_MASTER_USER_UPDATE = CardContent.DATA3;
		public static final String PROFILEKEY = CardContent.DATA4;
		
		public static final int ITEM_TYPE = TYPE_EXCHANGE_USER;

		/**
		 * The 5D flag is three-valued, with 0 for unknown, 1 for yes and 2 for no. The update flag
		 * that follows is two-valued, 0 or 1.
		 */
		public static final int UNKOWN_HAS_5D= 0;
		public static final int HAS_5D = 1;
		public static final int NOT_HAS_5D = 2;
		
		public static final int NOT_UPDATE = 0;
		public static final int HAS_UPDATE = 1;
	}
	
	// MicroWebSite
	public static final class MicroWebSite implements CardContent{
		/**
		 * MicroWebSite maps data1 to data7 in order, so RECEIVE_TYPE and LOGO_URL share the TYPE
		 * and LABEL slots.
		 */
		public static final String COMPANY_ID = CardContent.DATA1;
		public static final String MICRO_WEBSITE_URL = CardContent.DATA2;
		public static final String RECEIVE_TYPE = CardContent.DATA3;
		public static final String LOGO_URL = CardContent.DATA4;
		public static final String COMPANY_NAME = CardContent.DATA5;
		public static final String COMPANY_DISCRIPTION = CardContent.DATA6;
		public static final String COMPANY_SHARE_URL = CardContent.DATA7;
		
		public static final int ITEM_TYPE = TYPE_MICRO_WEBSITE;
	}
	
	// ExchangeDate
	public static final class ExchangeDate implements CardContent{
		
		/**
		 * The exchange date is the only mapped column, in data1.
		 */
		public static final String EXCHANGE_DATE = CardContent.DATA1;
		public static final int ITEM_TYPE = TYPE_EXCHANGE_DATE;
	}
	
	/**
	 * 拍照地址
	 * **/
	public static final class TakeAddr implements CardContent{
		/**
		 * Latitude and longitude sit in data2 and data3, the TYPE and LABEL slots.
		 */
		public static final String ADDRESSNAME = CardContent.DATA1;
		public static final String LATITUDE = CardContent.DATA2;
		public static final String LONGTITUDE = CardContent.DATA3;
		
		public static final int ITEM_TYPE = TYPE_TAKE_ADDR;
	}
	
	/**
	 * 个人资料
	 * **/
    // Profile
	public static final class Profile implements CardContent{
		
		/**
		 * Profile leaves data1 unmapped and starts at data2, so INDUSTRY_ID shares the TYPE slot.
		 * Its ITEM_TYPE resolves to the outer TYPE_PROFILE, 24.
		 */
		public static final String INDUSTRY_ID = CardContent.DATA2;
		public static final String TOWN_PROVINCE = CardContent.DATA3;
		public static final String TOWN_CITY = CardContent.DATA4;
		public static final String HOMETOWN_PROVINCE = CardContent.DATA5;
		public static final String HOMETOWN_CITY = CardContent.DATA6;
		public static final String ACCOUNT = CardContent.DATA7;
		public static final String ZMXY_STATE = CardContent.DATA8;
		public static final String GENDER = CardContent.DATA9;
		public static final String COMPANY_STATE = CardContent.DATA10;
		public static final String VIP_STATE = CardContent.DATA11;
		
		public static final int ITEM_TYPE = TYPE_PROFILE;

		/**
		 * INDUSTRY and TOWN are small codes, 1 and 2, kept separate from the column names above.
		 */
		public static final int INDUSTRY = 1;
		public static final int TOWN = 2;//常驻地
	}
	
	// Education
	public static final class Education implements CardContent {
		/**
		 * Education skips data2, and SCHOOL sits in data3, the LABEL slot.
		 */
		public static final String UNIQUE_ID = CardContent.DATA1;
		public static final String SCHOOL = CardContent.DATA3;//学校
		public static final String MAJOR = CardContent.DATA4;//专业在对应的表中
		public static final String DEGREE = CardContent.DATA5;//学位
		public static final String START_TIME = CardContent.DATA6;//开始时间
		public static final String END_TIME = CardContent.DATA7;//结束时间

		public static final int ITEM_TYPE = TYPE_EDUCATION;
	}
	
	// 关系
	public static final class Relation implements CardContent {
		/**
		 * Relation has no ITEM_TYPE, and its NAME means data1, hiding CardContent.NAME. Relation
		 * kinds run from 1 to 14.
		 */
		public static final String NAME = CardContent.DATA1;
		
		public static final int TYPE_ASSISTANT = 1;	// 助理
		public static final int TYPE_BROTHER = 2;	// 兄弟
		public static final int TYPE_CHILD = 3;		// 子女
		public static final int TYPE_DOMESTIC_PARTNER = 4; // 家庭伙伴
		public static final int TYPE_FATHER = 5; 	// 父亲
		public static final int TYPE_FRIEND = 6;	// 朋友
		public static final int TYPE_MANAGER = 7;	// 经理
		public static final int TYPE_MOTHER = 8;	// 母亲
		public static final int TYPE_PARENT = 9;	// 父母
		public static final int TYPE_PARTNER = 10;	// 合作伙伴
		public static final int TYPE_REFERRED_BY = 11;	// 引荐人
		public static final int TYPE_RELATIVE = 12; // 亲属
		public static final int TYPE_SISTER = 13;	// 姐妹
		public static final int TYPE_SPOUSE = 14;	// 配偶

		/**
		 * The private constructor stops instances from being made; the class only carries
		 * constants.
		 */
		private Relation() {}
	}
	
	// 照片
	public static final class Photo implements CardContent {
		/**
		 * The photo is in data15. Like Relation, Photo has no ITEM_TYPE and cannot be
		 * instantiated.
		 */
		public static final String PHOTO = CardContent.DATA15;

		private Photo() {}
	}
	
	// link
	public static final class Link implements CardContent {
		
		/**
		 * ITEM_TYPE resolves to the outer TYPE_LINK, 27. Within Link, TYPE_WEBSITE is 5 and hides
		 * the outer row code 7.
		 */
		public static final int ITEM_TYPE = TYPE_LINK;

		public static final int TYPE_WECHAT = 1;
		public static final int TYPE_QQ = 2;
		public static final int TYPE_LINKEDIN = 3;
		public static final int TYPE_WEIBO = 4;
		public static final int TYPE_WEBSITE = 5;
	}
	
	// inovice
	public static final class Invoice implements CardContent{
		/**
		 * Invoice uses data1 and data3 to data12 and leaves data2 unmapped.
		 */
		public static final String INVOICE_COMPANY_NAME = CardContent.DATA1;
		public static final String INVOICE_COMPANY_NUMBER = CardContent.DATA3;
		public static final String INVOICE_COMPANY_ADDRESS = CardContent.DATA4;
		public static final String INVOICE_COMPANY_TEL = CardContent.DATA5;
		public static final String INVOICE_COMPANY_BANK = CardContent.DATA6;
		public static final String INVOICE_COMPANY_BANK_ACCOUNT = CardContent.DATA7;
		public static final String IS_DEFAULT = CardContent.DATA8;
		public static final String INVOICE_ID = CardContent.DATA9;
		public static final String INVOICE_QR = CardContent.DATA10;
		public static final String INVOICE_SHARE_URL = CardContent.DATA11;
		public static final String INVOICE_USER_DEFAULT = CardContent.DATA12;
		/**
		 * This aliases the named last_modified_time column shared by CardContent, not one of the
		 * numbered data slots.
		 */
		public static final String INVOICE_MODIFY_TIME = CardContent.LAST_MODIFIED;

		public static final int ITEM_TYPE = TYPE_INVOICE;
	}
	
	
	

	public static class CardTable implements BaseColumns {
		/**
		 * The URI path is cards, but NAME, the table name, is contacts. Provider paths and table
		 * names differ, and FRONT_IMAGE_CARD_ID qualifies its column with the table name.
		 */
		public static final Uri CONTENT_URI 
            	= Uri.parse("content://" + AUTHORITY + "/cards");
		
		public static final String NAME = "contacts";
		public static final String TABLE_PATH = "cards";
		/**
		 * A '#' stands for a numeric id; the comments name a card id here and a group id in the
		 * group and outside-group forms.
		 */
		public static final String TABLE_PATH_WITH_PARAM = "cards/#";	//根据名片ID获取名片信息
		public static final String TABLE_PATH_GROUP = "cards/group";	// 根据组group_id 取名片
		public static final String TABLE_PATH_GROUP_WITH_PARAM = "cards/group/#"; // 通过segment group_id 取名片
		public static final String TABLE_PATH_NOTIN_GROUP = "cards/not_in_group";	//获取0组名片信息
		public static final String TABLE_PATH_OUTSIDE_GROUP = "cards/outside_group/#"; // 通过segment group_id 取外部组名片
		public static final String TABLE_PATH_FRONT_IMAGE = "cards/front_image";
		public static final String TABLE_PATH_SYNC = "cards/sync";
		public static final String TABLE_PATH_SYNC_ECARD = "cards/sync_ecard";
		
		/**
		 * The sync URIs point at the cards/sync and cards/sync_ecard paths declared above.
		 */
		public static final Uri CONTENT_URI_SYNC 
    		= Uri.parse("content://" + AUTHORITY + "/cards/sync");
		
		public static final Uri CONTENT_URI_SYNC_ECARD 
    		= Uri.parse("content://" + AUTHORITY + "/cards/sync_ecard");
		
		public static final Uri CONTENT_URI_GROUP 
		 	= Uri.parse("content://" + AUTHORITY + "/cards/group");
		
		public static final Uri CONTENT_URI_NOTIN_GROUP
		 	=Uri.parse("content://" + AUTHORITY + "/cards/not_in_group");
		
		
		/**
		 * This is the only CardTable URI that keeps an id placeholder, matching
		 * TABLE_PATH_OUTSIDE_GROUP.
		 */
		public static final Uri CONTENT_URI_OUTSIDE_GROUP
		 	= Uri.parse("content://" + AUTHORITY + "/cards/outside_group/#");
		
		public static final Uri CONTENT_URI_FRONT_IMAGE
	 		= Uri.parse("content://" + AUTHORITY + "/cards/front_image");
		
	/** 系统联系人id **/
	public static final String SYS_CONTACT_ID = "sys_contact_id";
	public static final String CLOUD_TASK_ID = "cloud_task_id"; // 用于告诉后台，更新名片状态
	public static final String HYPERCARD_ID   = "hypercard_id"; // 从后台获取的ID，用于Card类型判断
	public static final String CLOUD_TASK_DISPLAY = "cloud_task_display"; // 云名片状态显示
	public static final String COLLECT_TIME = "collect_time";
	
	public static final String RECENTLY_VISIT_TIME = "visit_time";
	
	/**
	 * Holds one of the CardType codes, 0, 1 or 2.
	 */
	public static final String CARD_TYPE = "cardtype";  // 本地， ECARD， ECARD_SYNC
	
	public static final String ECARDID = "ecardid";
	
	/**
	 * These table-qualified names target a join of contacts with contacts_data, where both tables
	 * have an _id, so the qualifier keeps _id unambiguous. data1, data4 and data5 are the slots
	 * BackImage maps to TRIM_IMAGE, ROTATION and THUMB.
	 */
	public static final String FRONT_IMAGE_ID = "contacts_data._id"; // 正面照片id
	public static final String FRONT_IMAGE_CARD_ID = "contacts._id"; // 名片id
	public static final String FRONT_IMAGE_TRIM = "contacts_data.data1";
	public static final String FRONT_IMAGE_ROTATION = "contacts_data.data4";
	public static final String FRONT_IMAGE_THUMB = "contacts_data.data5";
	
	/** recognize state **/
	public static final String RECOGNIZE_STATE = "recognize_state";
	
	/** 表明名片来源 未知，手动录入，来自那个客户端*/
	public static final String CARD_SOURCE = "card_source";
	
	/**
	 * These two strings are identical to CardSearchTable.SORT_NAME and SORT_COMPANY, so a change
	 * to one must be copied to the other.
	 */
	public static final String SORT_NAME = "sort_name_pinyin";//全拼
    public static final String SORT_COMPANY = "sort_comapny_pinyin";//全拼
    public static final String SORT_TIME = "sort_time";
    
    /**
     * The constant name and the column name it holds, batch_gray_data, differ; the column is
     * reused for the batch-scan source.
     */
    public static final String RECORD_SOURCE = "batch_gray_data"; // 复用字段。 来源批量扫描
	/** 用于搜索的数据，在启动的时候载入数据时建立索引*/
	public static final String SEARCH_CONTENT = "search";
	public static final String CREATED_DATE = "created_date";
	public static final String LAST_MODIFIED = "last_modified_time";
	
	/** upload time*/
	public static final String UPLOAD_TIME = "upload_time";
	// 超级名片对应表
	public static final String	HYPERCARD_UPDATED = "hypercard_updated"; // 复用字段 1: 需要从云服务器删除 2: 该名片对应的超级名片被删了
	
	public static final String HYPERCARD_TIMESTAMP = "hypercard_timestamp"; // 超级名片时间戳
	
	public static final String HYPERCARD_UPDATE_MSGID = "hypercard__update_msgid"; // 超级名片消息条数
	
	/**
	 * This names the same column as HYPERCARD_UPDATED, so a value written through either constant
	 * replaces the value written through the other.
	 */
	public static final String ECARD_DELETE_LOCAL = "hypercard_updated"; // 复用字段  表明超级名片被删除，不需要从云服务器删除
	
	public static final int NEED_DELETE_ECARD_LOCAL = 1;
	
	/** 用于同步的数据 */
	public static final String LOCAL_CLOUD_STATE = "local_cloud_state"; // -1 ： 未知。  0 ：不存在。  1：存在

	// sync_account_id = null 没有登录
	
	/** Fields for sync data*/
	public static final String SYNC_ACCOUNT_ID = "sync_account_id";
	
	/**
	 * The four sync columns use the same strings as FileSyncStateTable's sync_state,
	 * sync_timestamp and sync_revision.
	 */
	public static final String SYNC_STATE 		= "sync_state";	// 用于同步调整
	public static final String SYNC_TIMESTAMP 	= "sync_timestamp";
	/**
	 * The card sync id column here is sync_cid, while FileSyncStateTable names its card sync id
	 * contact_sync_id.
	 */
	public static final String SYNC_CARD_ID 	= "sync_cid";
	public static final String SYNC_VERSION 	= "sync_revision";
	
	public static final String SYNC_EXTRA_STATE = "sync_extra_state";
	
	public static final String SYNC_CARD_SOURCE_ID = "sync_source_id"; //此名片在原始共享中的id
	}
	
	public interface Sync {
		/**
		 * STATUS_UNKNOWN and STATUS_PRE_ADD share -1, so a stored -1 cannot tell them apart. 0 is
		 * synced, and 1 to 4 are add, delete, modified and download.
		 */
		public static final int STATUS_UNKNOWN = -1;
		public static final int STATUS_PRE_ADD = -1;
		public static final int STATUS_SYNC = 0;
		public static final int STATUS_ADD = 1;
		public static final int STATUS_DELETE = 2;
		public static final int STATUS_MODIFIED = 3;
		public static final int STATUS_DOWNLOAD = 4;
		
		/**
		 * The extra status runs from 0, normal, through 1, syncing, to 2.
		 */
		public static final int EXTRA_STATUS_NORMAL = 0;
		public static final int EXTRA_STATUS_SYNCING = 1;
		public static final int EXTRA_STATUS_CONFICK = 2;
	}
	
	public interface CloudCheck{
		
		/**
		 * This interface holds two number scales that overlap. CLOUD_DISPALY and NONE are both 0,
		 * and CLOUD_NO_DISPALY and REQUESTING are both 1, so a stored number only means something
		 * alongside the column it came from.
		 */
		public static final int CLOUD_DISPALY = 0; // 显示，且优秀
		public static final int CLOUD_NO_DISPALY = 1; // 不显示
		public static final int NONE = 0; // 默认值0
		/**
		 * Request progress runs from 0 to 9. The priority-change values 7 and 8 come from
		 * REQUESTING and COST_REQUESTING, and 9 marks a completed priority change.
		 */
		public static final int REQUESTING = 1; // 请求中
		public static final int REQUESTED = 2; // 请求过去
		public static final int COMPLETE = 3; // 返回文件，并处理完毕
        public static final int REQUESTING_NO_RETURN = 4; //后台正在处理，不返回
        public static final int NONE_TASK = 5; //请求一下，无处理任务，直接显示“完成”
        public static final int COST_REQUESTING = 6; //花费额度处理中
        
        public static final int REQUEST_MODIFY_PRIORITY = 7; //修改优先级 批量导入requesting进来
        
        public static final int COST_REQUEST_MODIFY_PRIORITY = 8; //修改优先级 批量导入COST进来
        
        public static final int HIGH_PRIORITY_REQUESTED = 9; //修改优先级成功
        
	}
	
	public interface RecognizeState{
		/** 未注册 **/
		public static final int STAT_NOT_REG = 1;
		/** 注册失败 **/
		public static final int STAT_REG_FAILED = 2;
		// 从数据库取出标识
		public static final int STAT_NOT_VERIFIED = 3;
		/** 已注册**/
		public static final int STAT_VERIFIED = 4;

		/**
		 * The VIP codes mirror the plain cloud codes: 110 matches 100, and 1101 to 1103 match 1001
		 * to 1003, with 11 in place of 10.
		 */
		public static final int STAT_VIP_CLOUD_NOT_REG = 1101;
		public static final int STAT_VIP_LOCAL_FAILED_CLOUD_CHECKING = 1102;
		public static final int STAT_VIP_LOCAL_SUCCESS_CLOUD_CHECKING = 1103;
		public static final int STAT_VIP_CLOUD_CHECKING = 110;

		public static final int STAT_CLOUD_NOT_REG = 1001;
		public static final int STAT_LOCAL_FAILED_CLOUD_CHECKING = 1002;
		public static final int STAT_LOCAL_SUCCESS_CLOUD_CHECKING = 1003;

		/**
		 * 100 is the cloud check in progress; 1001 to 1003 just above combine it with a local
		 * result.
		 */
		public static final int STAT_CLOUD_CHECKING = 100;

		/**
		 * Cloud failures are 200 to 202, combined local and cloud failures are the four-digit 20xx
		 * values, and 299 closes the animation on failure.
		 */
		public static final int STAT_CLOUD_FAILED = 200;
		public static final int STAT_CLOUD_FAILED_FUSZZY = 201;
		public static final int STAT_CLOUD_FAILED_NOT_CARD = 202;
		public static final int STAT_LOCAL_FAILED_CLOUD_FAILED_2012 = 2012;
		public static final int STAT_LOCAL_FAILED_CLOUD_FAILED_2022 = 2022;
		public static final int STAT_LOCAL_FAILED_CLOUD_FAILED_2032 = 2032;
		public static final int STAT_LOCAL_FAILED_CLOUD_FAILED_2033 = 2033;
		public static final int STAT_LOCAL_SUCCESS_CLOUD_FAILED = 2003;

		public static final int STAT_CLOUD_FAILED_CLOSE = 299;// 如果云名片失败·关闭动画

		/**
		 * Each _NEW success code is its older counterpart plus 10 at the four-digit level: 3002
		 * becomes 3012, 3003 becomes 3013 and 3004 becomes 3014. 300 and 301 follow the same split
		 * for the plain cloud success.
		 */
		public static final int STAT_CLOUD_SUCCESS = 300;//云名片成功,但优秀判断，未从webservice返回
		public static final int STAT_CLOUD_SUCCESS_NEW = 301;//新的客户端通信协议，这个成功返回值，告诉我们不同的优秀结果
		public static final int STAT_LOCAL_FAILED_CLOUD_SUCCESS = 3002;//本地失败，云名片成功 + 优秀
		public static final int STAT_LOCAL_FAILED_CLOUD_SUCCESS_NEW = 3012;//本地失败，云名片成功 + 优秀
		public static final int STAT_LOCAL_SUCCESS_CLOUD_SUCCESS = 3003;//本地成功，云名片成功 + 优秀
		public static final int STAT_LOCAL_SUCCESS_CLOUD_SUCCESS_NEW = 3013;//本地成功，云名片成功 + 优秀
		public static final int STAT_LOCAL_SUCCESS_CLOUD_VERIFIED_AND_SAVE = 3004;//本地成功 + 优秀  ，标准化成功  
		public static final int STAT_LOCAL_SUCCESS_CLOUD_VERIFIED_AND_SAVE_NEW = 3014;//本地成功 + 优秀  ，标准化成功
		
		
		/**
		 * The close variants are 310 for cloud success and 3104 for local success with cloud
		 * verification.
		 */
		public static final int STAT_CLOUD_SUCCESS_AND_CLOSE = 310;
		public static final int STAT_LOCAL_SUCCESS_CLOUD_VERIFIED_AND_SAVE_CLOSE = 3104;
		
		/**
		 * 400 is the highest recognize state, reached after cloud standardisation and the quality
		 * check.
		 */
		public static final int STAT_CLOUD_VERIFIED = 400;//云名片标准化+优秀度判断 + 出结果
	}
	
	public static final class CardRelation implements BaseColumns{
		/**
		 * Each row links one contact_id to one group_id. The column name is the same as
		 * CardContent.CONTACT_ID, and NAME and TABLE_PATH are both relationship.
		 */
		public static final String CONTACT_ID = "contact_id";
		public static final String GROUP_ID = "group_id";
		public static final String NAME = "relationship";
		public static final String TABLE_PATH = "relationship";

		/**
		 * The '#' here is a contact id, per the comment.
		 */
		public static final String TABLE_PATH_WITH_PARAM = "relationship/#"; // 写入联系人分组, 根据联系人id
		public static final Uri CONTENT_URI
				= Uri.parse("content://" + AUTHORITY + "/relationship");
	}
	
	/** 此表与数据库card 表中的Group 字段相对应 */
	public static final class Groups implements  BaseColumns{
		
		/**
		 * Groups has two URIs: the plain groups path and groups/sync.
		 */
		public static final Uri CONTENT_URI 
			= Uri.parse("content://" + AUTHORITY + "/groups");
		
		public static final Uri CONTENT_URI_SYNC 
		= Uri.parse("content://" + AUTHORITY + "/groups/sync");
	
		public static final String NAME = "groups";
		
		/**
		 * Two table names joined by a comma, for use as an SQL FROM list. Such a list joins every
		 * row of one table with every row of the other, so the query must supply the matching
		 * condition.
		 */
		public static final String NAME_WITH_COUNT = "groups, relationship";
		
		public static final String TABLE_PATH = "groups";

		public static final String TABLE_PATH_WITH_PARAM = "groups/#";	//根据groupID获取信息，增删改查
		
		public static final String TABLE_PATH_SYNC = "groups/sync";

		public static final String GROUP_NAME = "group_name";
		
		public static final String ICON = "group_icon";
		
		public static final String GROUP_DESC = "group_desc";
		
		public static final String GROUP_INDEX = "group_index";
		
        public static final String GROUP_PASSWORD = "group_pwd";
        
        public static final String GROUP_CREATE_DATE = "group_create_date";
        
        /**
         * Visible is 0 and invisible is -1, so 1 is not a visibility value.
         */
        public static final int INVISIBILE = -1;
    	public static final int VISIBILE = 0;
    	public static final String IS_VISIBILE = "is_visible";
		
		public static final String LAST_MODIFIED = "last_modified_time";
		
		public static final String GROUP_NAME_PINYIN = "group_name_py";//拼音
		
		
		/**
		 * 同步参数
		 */
		public static final String GROUP_SORT_TYPE = "group_sort_type";//0不是系统排序 1离职 2姓名3公司
		/**
		 * This column is sync_version, while CardTable and FileSyncStateTable name their revision
		 * column sync_revision.
		 */
		public static final String DATA_VERSION = "sync_version";	// 用于增量同步revison
		/** sync columns **/
		public static final String SHOULD_SYNC = "should_sync";		// 是否同步
		public static final String SYNC_STATE = "sync_state";		// 用于同步状态调整
		public static final String SYNC_ACCOUNT_ID = "sync_account_id";	// 同步帐号
		/**
		 * sync_gid here differs from GroupsWithCount's sync_group_id, so one class's constants
		 * cannot be used for the other's columns.
		 */
		public static final String SYNC_GROUP_ID = "sync_gid"; // 组在服务器上的ID
		public static final String EXTRA_DATA1 = "cate_extra_data1"; // 预留字段
		public static final String EXTRA_DATA2 = "cate_extra_data2"; // 预留字段
		
		public static final String SYNC_TIMESTAMP = "sync_timestamp";
		
		public static final String SYNC_EXTRA_STATE = "sync_extra_state";
		
		/**
		 * These are ready ORDER BY clauses; the first expands to group_index ASC.
		 */
		public static final String ORDER_BY_INDEX_ASC = GROUP_INDEX + " ASC";
		public static final String ORDER_BY_INDEX_DESC = GROUP_INDEX + " DESC";
	}
	

		
	public static final class GroupsWithCount implements BaseColumns{
		
		/**
		 * This counted view uses group_view_index and sync_group_id, where Groups uses group_index
		 * and sync_gid, so its own constants must be used for its columns.
		 */
		public static final String NAME = "groups_count";
		public static final String TABLE_PATH = "groups_count";
		
		public static final Uri CONTENT_URI 
        	= Uri.parse("content://" + AUTHORITY + "/groups_count");
		
		/**
		 * The column is named in upper case, COUNT, and the sort clause below uses the same text.
		 */
		public static final String COUNT = "COUNT";
		public static final String SYNC_ACCOUNT_ID = "sync_account_id";	// 同步帐号
		public static final String SYNC_GROUP_ID = "sync_group_id"; 
		public static final String GROUP_NAME = "group_name";
		public static final String GROUP_INDEX = "group_view_index";
		public static final String GROUP_DESC = "group_desc";
		public static final String GROUP_NAME_PINYIN = "group_name_py";
		
		public static final String ORDER_BY_INDEX_ASC = GROUP_INDEX + " ASC";
		public static final String ORDER_BY_NAME_ASC = GROUP_NAME_PINYIN + " ASC";
		/**
		 * Despite its name, this expands to COUNT DESC, so the group with the highest count comes
		 * first.
		 */
		public static final String ORDER_BY_NUM_ASC = COUNT + " DESC";
	}
	
	// 搜索需要用到的信息
	public static final class CardSearchTable implements BaseColumns{
		
		/**
		 * These repeat, string for string, column names from CardTable and CardContent, so the two
		 * sets must change together.
		 */
		public static final String SORT_NAME = "sort_name_pinyin";//全拼
        public static final String SORT_COMPANY = "sort_comapny_pinyin";//全拼
        
        public static final String RECOGNIZE_STATE = "recognize_state";
                                      
        public static final String CONTENT_MIMETYPE = "content_mimetype";
        
        public static final String SYNC_ACCOUNT_ID = "sync_account_id";
        public static final String SYNC_STATE = "sync_state";
        
        public static final String DATA = "data1";
        
        public static final String CREATED_DATE = "created_date";
        
        /**
         * The note column is lower-case note, a name not used in CardContent.
         */
        public static final String NOTE = "note";
        
        // 搜索URI
        public static final String SEARCH_ALL 					= "card_search";
        /**
         * Each search path is a fixed name; only the group, outside-group and
         * unconfirmed-out-of-group forms take a '#' id.
         */
        public static final String SEARCH_VISIT 				= "card_search_recent_visit";
        public static final String SEARCH_LASTEST 				= "card_search_lastest";
        public static final String SEARCH_UNCONFIRM				= "card_search_unconfirm";
        public static final String SEARCH_UNCNFIRM_OUT_GROUP 	= "card_search_unconfirm_out_group/#";
        public static final String SEARCH_IN_GROUP 				= "card_search_group/#";
        public static final String SEARCH_NOT_IN_GROUP 			= "card_search_no_group";
        public static final String SEARCH_OUTSIDE_GROUP 		= "card_search_outside_group/#";
        public static final String SEARCH_INTELL_GROUP 			= "card_search_intell_group";
        
        /**
         * Each URI is built from its path constant, so the URI and the path string cannot drift
         * apart.
         */
        public static final Uri CONTENT_URI
        	= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_ALL);
        
        public static final Uri CONTENT_URI_GROUP 
        	= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_IN_GROUP);
        
        public static final Uri CONTENT_URI_NOTIN_GROUP
        	= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_NOT_IN_GROUP);
        
        
        public static final Uri CONTENT_URI_OUTSIDE_GROUP
        	= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_OUTSIDE_GROUP);
        
        public static final Uri CONTENT_URI_UNCONFIRM 
    		= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_UNCONFIRM);
		
        public static final Uri CONTENT_URI_LASTEST 
    		= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_LASTEST);
        
        public static final Uri CONTENT_URI_UNCONFIRM_OUT_GROUP 
			= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_UNCNFIRM_OUT_GROUP);
    		
        public static final Uri CONTENT_URI_RECENT_VISIT 
		 	= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_VISIT);
        
        public static final Uri CONTENT_URI_INTELL_GROUP 
		 	= Uri.parse("content://" + AUTHORITY + "/" + SEARCH_INTELL_GROUP);
	}
	
	
	
	public static final class CardWithDataTable implements BaseColumns{
		
		/**
		 * These URIs name the CARDS_ constants declared further down through the qualified class
		 * name. Because those constants are compile-time strings, the values are inlined. If one
		 * were ever computed at run time instead, the URI built here would get null for it,
		 * because it would still be unset.
		 */
		public static final Uri CONTENT_URI
		= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_ALL);
		
		public static final Uri CONTENT_URI_UNCONFIRM
			= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_UNCONFIRM);
		
		public static final Uri CONTENT_URI_GROUP
		 	= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_IN_GROUP);
		
		public static final Uri CONTENT_URI_NOTIN_GROUP
		 	= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_NOT_IN_GROUP);
		
		public static final Uri CONTENT_URI_OUTSIDE_GROUP
            = Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_NOT_OUTSIDE_GROUP);
		
        public static final Uri CONTENT_URI_INTELL_GROUP
		 	= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_INTELL_GROUP);
		
		public static final Uri CONTENT_URI_IN_RECOG
			= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_IN_RECOG);
		
		public static final Uri CONTENT_URI_IN_RECOG_NUM
            = Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_IN_RECOG_NUM);
		
		public static final Uri CONTENT_URI_FAIL
            = Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_FAIL);
		
		public static final Uri CONTENT_URI_FAIL_NUM
		    = Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_FAIL_NUM);
		
		public static final Uri CONTENT_URI_LASTEST
			= Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_LASTEST_ADDED);
		
		public static final Uri CONTENT_URI_RECENT_VISIT
            = Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_RECENT_VISIT);
		
		public static final Uri CONTENT_URI_ALL_HAS_COLLECT
		    = Uri.parse("content://" + AUTHORITY + "/" + CardWithDataTable.CARDS_ALL_HAS_COLLECT);
		
		/**
		 * Path names for the card-with-data views. The _NUM forms sit beside the plain forms for
		 * in-recognition and failed cards.
		 */
		public static final String CARDS_ALL 		= "card_data_all";
		public static final String CARDS_RECENT_VISIT = "card_data_recent_visit";
		public static final String CARDS_LASTEST_ADDED = "card_data_lastest_added";
		public static final String CARDS_UNCONFIRM = "card_data_all_unconfirm";
		/**
		 * The in-group and outside-group forms keep a '#' id placeholder, and their URIs above
		 * keep it too.
		 */
		public static final String CARDS_IN_GROUP  = "card_data_all_group/#";
		public static final String CARDS_INTELL_GROUP = "card_data_all_intell_group";
		public static final String CARDS_NOT_IN_GROUP = "card_data_all_out_group";
		public static final String CARDS_IN_RECOG = "card_data_all_in_recog";
		public static final String CARDS_IN_RECOG_NUM = "card_data_all_in_recog_num";
		public static final String CARDS_FAIL = "card_data_all_fail";
		public static final String CARDS_FAIL_NUM = "card_data_all_fail_num";
		public static final String CARDS_NOT_OUTSIDE_GROUP = "card_data_all_outside_group/#";
		public static final String CARDS_ALL_HAS_COLLECT  = "card_data_all_has_collect";
	}
	
	
	/**
	 * Accounts has a plain URI and a path that takes an account id.
	 */
	public static final class Accounts implements BaseColumns{
		public static final Uri CONTENT_URI 
			= Uri.parse("content://" + AUTHORITY + "/accounts");
		
		public static final String NAME = "accounts";
		
		public static final String TABLE_PATH = "accounts";
		public static final String TABLE_PATH_WITH_PARAM = "accounts/#";
	
		public static final String ACCOUNT_TYPE = "account_type";	
		public static final String ACCOUNT_UID = "account_uid";	
		public static final String ACCOUNT_NAME = "account_name";	
		public static final String ACCOUNT_PWD = "account_pwd";
		
		/**
		 * ACCOUNT_STATE uses the first scale below, where 1 is active and 2 is logout.
		 */
		public static final String ACCOUNT_STATE = "account_state";// 1激活， 2： logout 
		public static final String ACCOUNT_SNS_UID  = "account_sns_uid";
		public static final String ACCOUNT_SNS_TOKEN = "account_sns_token";
		
		public static final String MESSAGE_NUM = "msg_num";	//	消息数量
		public static final String SYNC_TIME = "sync_time";	//	同步时间
		
		// 同步信息 存储用户所拥有的名片数量，组数量
		public static final String CG_REVISION = "group_revision";
		/**
		 * There is one revision counter per kind of synced data, each in its own column.
		 */
		public static final String CAMCARD_REVISION = "data_revision";
		public static final String CCIMG_REVISION2 = "data_revision2"; /* 彩色图片存储*/
		public static final String ECARD_RVERSION = "ecard_revision";
		public static final String CMYCARD_RVERSION = "my_card_revision";
		public static final String CNOTE_RVERSION = "note_revision"; // 彩色照片上的批注
		public static final String CNOTE_RES_RVERSION = "note_res_revision"; // 批注资源
		// 默认名片夹
		public static final String DEFAULT_MYCARD = "def_mycard";
		/**
		 * Together with DEFAULT_MYCARD just above, which inside Accounts hides the outer int
		 * DEFAULT_MYCARD, 1, with the column name def_mycard.
		 */
		public static final String DEFAULT_MYCARD_SID = "def_mycard_sid";
		public static final String DEF_MYCARD_UPDATE_TIME = "def_mcard_time"; // 云名片的发布时间
		public static final String DEF_MYCARD_SYNC_TIME = "def_mcard_sync_time"; // 云名片的更新时间 
		
		// AR 浏览器数据
		public static final String MYCARD_AR_ID = "arid";
		public static final String MYCARD_AR_STATUS = "arstatus";
		
		/**
		 * A second scale follows in which the same numbers mean different things. 0 is sleep here
		 * but logout in STATE_ACCOUNT_LOGOUT, and 2 is logout here but logout-keeping-data there.
		 */
		public static final int STATE_ACTIVE = 1;
		public static final int STATE_LOGOUT = 2;
		public static final int STATE_SLEEP = 0;   //仍然在登录状态，但是没有上传权限，也没有下载权限
		//STATE_ACTIVE 可以上传和下载 如果账号登录
		//STATE_LOGOUT 数据需要留着，有机会再再次激活
		//STATE_SLEEP  状态不能上传，但是此账号数据是完整的，有机会可以立刻激活，不需要登录等待
		
		// 未登录状态
		public static final int STATE_ACCOUNT_NULL= -1;
		// 正常登录状态
		public static final int STATE_ACCOUNT_LOGIN_SYNC= 1;
		// 注销状态
		public static final int STATE_ACCOUNT_LOGOUT= 0;
		// 注销状态，保留信息，在方便换号状态
		public static final int STATE_ACCOUNT_LOGOUT_STAY_DATA= 2;
		// offline 状态，有用户的数据，但是被移动端清了，或者上传了
		public static final int STATE_ACCOUNT_OFFLINE = 3;
		// 在线，但是用户上传不了的状态，云名片同步时尤其需要这个字段
		public static final int STATE_ACCOUNT_LOGIN_NO_SYNC = 4;
		
		// 超級名片发布状态
		// 未发布
		public static final int HYPERCARD_UNPUBLISHED = 1;
		// 已经发布
		public static final int HYPERCARD_PUBLISHED = 2;
		// 等待发布, 有超级名片， 但是还未发布状态
		public static final int HYPERCARD_WAIT_PUBLISHING = 3;

		// NONE 没有超级名片
		public static final int HYPERCARD_NONE = 0;
		// 默认值
		public static final int HYPERCARD_DEFALUT = -1;
	}
	
	/**
	 * File sync state uses its own path, filesyncstate, and one path that takes an id.
	 */
	public static final class FileSyncStateTable implements BaseColumns {

		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
				+ "/filesyncstate");

		public static final String NAME = "filesyncstate";

		public static final String TABLE_PATH = "filesyncstate";
		public static final String TABLE_PATH_WITH_PARAM = "filesyncstate/#"; 

		// 所对应的名片 ID
		public static final String SYNC_CARD_ID = "contact_sync_id";

		// 云端的ID
		public static final String SYNC_FID = "file_uid";

		// 文件所在路径
		public static final String FILE_NAME = "file_name";

		// 文件所在目录
		public static final String PARENT_FOLDER = "folder";

		/** sync columns **/

		public static final String SYNC_ACCOUNT_ID = "sync_account_id";
		/**
		 * The sync columns use the same strings as in CardTable, and sync_priority is added.
		 */
		public static final String SYNC_STATE = "sync_state";
		public static final String SYNC_TIMESTAMP = "sync_timestamp";
		public static final String SYNC_VERSION = "sync_revision";
		public static final String SYNC_PRIORITY = "sync_priority";
		public static final String SYNC_EXTRA_STATE = "sync_extra_state";
		public static final String EXTRA_DATA1 = "extra_data1";

	}
	
	/**
	 * TYPE_CUSTOM, 0, reaches every row class through CardContent. The row-specific TYPE_ codes
	 * start at 1, except Avatar.TYPE_LOCAL, which is also 0.
	 */
	public interface BaseType {	//名片夹没有tye,data2 按type区分类型，由camcard定义，默认为 TYPE_CUSTOM，自定义为label
		public static final int TYPE_CUSTOM = 0;
	}

	/**
	 * The URI path is jsons, while NAME, the table name, is contactjsons.
	 */
	public static class ContactJsonTable implements BaseColumns {

		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/jsons");

		public static final String NAME = "contactjsons";

		public static final String TABLE_PATH = "jsons";
		/**
		 * The '#' is a card id.
		 */
		public static final String TABLE_PATH_WITH_PARAM = "jsons/#"; // 根据名片ID获取名片信息

		/** id for contacts **/
		public static final String CONTACT_JSON_ID = "contact_id";
		/**
		 * UPLOADING_STATE is the string 1, not an int, so the upload-state column is compared as
		 * text.
		 */
		public static final String CONTACT_UPLOAD_STATE = "contact_upload_state";
		public static final String UPLOADING_STATE = "1";

		/**
		 * Each row pairs a contact name with its JSON text.
		 */
		public static final String CONTACT_NAME = "name";
		public static final String CONTACT_JSON = "json";

	}
	
}
