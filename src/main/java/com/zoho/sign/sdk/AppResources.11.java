package com.zoho.sign.sdk;

/**
 * Holds integer resource IDs. Each value has to equal the ID assigned when the resources were
 * compiled into the same package. If a number is edited by hand it points at a different resource
 * or a missing one.
 */
public final class AppResources {



	/**
	 * Style resource IDs, used wherever Android expects a style or theme reference.
	 */
	public static final class style {
		
		public static final int LoginTitleTextStyle = 2132017494;
		/**
		 * Private constructor, so this class is only a namespace for constants and is never
		 * instantiated.
		 */
		private style() {
		}
		
		
		public static final int CreateOrganizationTitleTextStyle = 2132017451;
		public static final int DateAndTimePickerDialog = 2132017452;
		public static final int SignSDKEditTextStyle = 2132017621;
		public static final int SignSDKFilterMainTextAppearance = 2132017622;
		public static final int SignSDKFilterMainTextViewStyle = 2132017623;
		public static final int SignSDKFilterSubTextAppearance = 2132017624;
		public static final int SignSDKFilterSubTextViewStyle = 2132017625;
		public static final int SignSDKTheme_PasswordCardStyle = 2132017626;
		public static final int SignSDKTheme_PasswordTextInputStyle = 2132017627;
		public static final int SignSdkBaseBottomSheetDialog = 2132017628;
		public static final int SignSdkBaseTheme = 2132017629;
		public static final int SignSdkBaseTheme_FontStyleToggleButton = 2132017630;
		public static final int SignSdkBaseTheme_NegativeButtonStyle = 2132017631;
		public static final int SignSdkBaseTheme_PositiveButtonStyle = 2132017632;
		public static final int SignSdkBaseTheme_ZSSDKAlertDialogTheme = 2132017633;
		public static final int SignSdkBaseTheme_ZSSDKConfirmationDialogTheme = 2132017634;
		public static final int SignSdkBottomSheet = 2132017635;
		public static final int SignSdkBottomSheetDialogTheme = 2132017636;
		public static final int SignSdkCalendarHeaderToggleButton = 2132017637;
		public static final int SignSdkCreateOrgPageDialogStyle = 2132017638;
		public static final int SignSdkDetailsPageLine2TextStyle = 2132017639;
		public static final int SignSdkDialogAnimation = 2132017640;
		public static final int SignSdkDialogBodyStyle = 2132017641;
		public static final int SignSdkDialogTitleStyle = 2132017642;
		public static final int SignSdkDropDownOutlineStyle = 2132017643;
		public static final int SignSdkEditorPopupTextStyle = 2132017644;
		public static final int SignSdkEmptyStateTextStyle = 2132017645;
		public static final int SignSdkErrorText = 2132017646;
		public static final int SignSdkFullScreenDialogAnimation = 2132017647;
		public static final int SignSdkFullScreenDialogStyle = 2132017648;
		public static final int SignSdkHintText = 2132017649;
		public static final int SignSdkKbaTextStyle = 2132017650;
		public static final int SignSdkMaterialButtonStyle = 2132017651;
		public static final int SignSdkMaterialButtonStyle_SignedStatusButton = 2132017652;
		public static final int SignSdkMaterialDatePicker = 2132017653;
		public static final int SignSdkMaterialFilledButtonStyle = 2132017654;
		public static final int SignSdkProfileViewPagerCardStyle = 2132017655;
		public static final int SignSdkSelectedChipTextAppearance = 2132017656;
		public static final int SignSdkSignedDocStatusTitleStyle = 2132017657;
		public static final int SignSdkSpinnerTextStyle = 2132017658;
		public static final int SignSdkSubTitleTextStyle = 2132017659;
		public static final int SignSdkSwitchStyle = 2132017660;
		public static final int SignSdkTextInputLayoutOutlineStyle = 2132017661;
		public static final int SignSdkTextInputLayoutOutlineStyle_Profile = 2132017662;
		public static final int SignSdkTheme = 2132017663;
		public static final int SignSdkTheme_BackNavigation = 2132017664;
		public static final int SignSdkTheme_BottomSheetMainText = 2132017665;
		public static final int SignSdkTheme_ClearFilterTextStyle = 2132017666;
		public static final int SignSdkTheme_DropDownET = 2132017667;
		public static final int SignSdkTheme_ExtendedFabStyle = 2132017668;
		public static final int SignSdkTheme_MenuIcon = 2132017669;
		public static final int SignSdkTheme_ModalBottomSheet = 2132017670;
		public static final int SignSdkTheme_ProgressMessageTextStyle = 2132017671;
		public static final int SignSdkTheme_ShapeAppearanceOverlay = 2132017672;
		public static final int SignSdkTheme_ShapeAppearanceOverlay_Circle = 2132017673;
		public static final int SignSdkTheme_SubTitle = 2132017674;
		public static final int SignSdkTheme_TitleStyle = 2132017675;
		public static final int SignSdkTheme_UCrop = 2132017676;
		public static final int SignSdkTheme_ZSBaseBottomSheetDialog = 2132017677;
		public static final int SignSdkTheme_ZSBottomSheetAnimation = 2132017678;
		public static final int SignSdkTheme_ZSBottomSheetDialog = 2132017679;
		public static final int SignSdkTheme_ZSBottomSheetDialogTheme = 2132017680;
		public static final int SignSdkTheme_ZSBottomSheetShapeAppearance = 2132017681;
		public static final int SignSdkTheme_ZSCustomProgressBar = 2132017682;
		public static final int SignSdkTheme_ZSDatePickerStyle = 2132017683;
		public static final int SignSdkTheme_ZSListItemLabelTextStyle = 2132017684;
		public static final int SignSdkTheme_ZSListItemMainTextStyle = 2132017685;
		public static final int SignSdkTheme_ZSListItemSubTextStyle = 2132017686;
		public static final int SignSdkTheme_ZSODashboardDocViewStyle = 2132017687;
		public static final int SignSdkTheme_ZSOutlineButtonStyle = 2132017688;
		public static final int SignSdkTheme_ZSSDKBottomSheetLabelTextStyle = 2132017689;
		public static final int SignSdkTheme_ZSSDKEditorToolbarTextStyle = 2132017690;
		public static final int SignSdkTheme_ZSSDKEmptyCaptionTextStyle = 2132017691;
		public static final int SignSdkTheme_ZSSDKEmptyTextStyle = 2132017692;
		public static final int SignSdkTheme_ZSSDKModalBottomSheetDialog = 2132017693;
		public static final int SignSdkTheme_ZSSDKPopupMenuStyle = 2132017694;
		public static final int SignSdkTheme_ZSSDKPopupMenuTheme = 2132017695;
		public static final int SignSdkTheme_ZSSDKTabLayoutTextStyle = 2132017696;
		public static final int SignSdkTheme_ZSSearchViewTextStyle = 2132017697;
		public static final int SignSdkTheme_ZSSectionHeaderTextStyle = 2132017698;
		public static final int SignSdkTheme_ZSUnelevatedButtonStyle = 2132017699;
		public static final int SignSdkTheme_ZSUploadDocImageViewStyle = 2132017700;
		public static final int SignSdkToolBarTitleTextStyle = 2132017701;
		public static final int SignSdkTransparent = 2132017702;
		public static final int SignSdkTransparentFullScreenDialogStyle = 2132017703;
		public static final int SignSdkWidgetFieldsTextStyle = 2132017704;
	}
	/**
	 * No string IDs are exposed through this class, so this nested class holds only its private
	 * constructor.
	 */
	public static final class string {
		private string() {
		}
		
	}
	/**
	 * IDs of resources stored under the xml resource type.
	 */
	public static final class xml {
		private xml() {
		}
		
		public static final int sign_sdk_chip = 2132213766;

		public static final int sign_sdk_fileprovider_paths = 2132213767;
	}
	/**
	 * Each int[] lists the attribute IDs one custom view reads with obtainStyledAttributes. The
	 * int constants below are positions in those arrays, used as indexes into the returned
	 * TypedArray. Android requires each array to be sorted in ascending ID order, as these are.
	 */
	public static final class styleable {
		private styleable() {
		}
		/**
		 * Worked example: CircularImageView_borderColor is 0 and reads the first of these four
		 * entries, while CircularImageView_imageColor is 3 and reads the last. Inserting, removing
		 * or reordering an entry shifts every index after it, so the constants must change
		 * together with the array.
		 */
		public static final int[] CircularImageView = new int[] { 2130968722, 2130968725, 2130968827, 2130969302 };
		/**
		 * A single attribute, so its only valid index is 0.
		 */
		public static final int[] ProfileAvatarBehavior = new int[] { 2130969142 };
		public static final int[] RectangularImageView = new int[] { 2130969725, 2130969726, 2130969727, 2130969728 };
		/**
		 * Six entries, so the valid ZSSDKScalableImageView indexes run from 0 to 5. Index 6 or
		 * higher is outside the TypedArray.
		 */
		public static final int[] ZSSDKScalableImageView = new int[] { 2130968661, 2130969664, 2130969713, 2130969892, 2130970077, 2130970200 };

		/**
		 * These index constants are not listed in array order. Each one must match the position of
		 * its attribute in the array it names, not its place in this list.
		 */
		public static final int ProfileAvatarBehavior_finalPositionX = 0;
		public static final int CircularImageView_borderWidth = 1;
		public static final int CircularImageView_circleBackground = 2;
		public static final int CircularImageView_borderColor = 0;
		public static final int CircularImageView_imageColor = 3;
		public static final int RectangularImageView_rect_border_width = 1;
		public static final int RectangularImageView_rectangle_background = 3;
		public static final int RectangularImageView_rect_border_color = 0;
		public static final int RectangularImageView_rect_image_color = 2;
		public static final int ZSSDKScalableImageView_zoomEnabled = 5;
		public static final int ZSSDKScalableImageView_assetName = 0;
		public static final int ZSSDKScalableImageView_quickScaleEnabled = 2;
		public static final int ZSSDKScalableImageView_panEnabled = 1;
		public static final int ZSSDKScalableImageView_src = 3;
		public static final int ZSSDKScalableImageView_tileBackgroundColor = 4;
	}
}
