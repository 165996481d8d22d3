package com.zoho.sign.sdk;

/**
 * Data binding property ids; _all is 0 and the other names take 1 to 25 (1 to 22 in alphabetical
 * order, then the profile screens' hintValue, user and viewModel; the older field editor's
 * dropdownViewModel takes 40), so each id is unique.
 */
public class BR {
  /**
   * 0 is reserved for _all, which stands for every property at once.
   */
  public static final int _all = 0;

  public static final int additionalDetailsViewModel = 83;

  public static final int captionText = 1;

  public static final int clickHandler = 2;

  public static final int codeEntered = 3;

  public static final int contentDescription = 4;

  public static final int fieldEditViewModel = 5;

  public static final int icon = 6;

  public static final int iconDrawable = 7;

  public static final int imageDrawable = 8;

  public static final int incorrectPassword = 9;

  public static final int isDateVisible = 10;

  public static final int isDropDown = 11;

  public static final int isNameFormatVisible = 12;

  public static final int isStyleVisible = 13;

  public static final int isSwitchable = 14;

  /**
   * 60 to 68: the older add-recipient sheet (nextButton, titleName, enableButton), the title bar it
   * includes (bottomSheetTitle, buttonText, showView, isDisablePositiveButton, showActionButton)
   * and the older send-mail sheet's sendButton.
   */
  public static final int nextButton = 60;
  public static final int titleName = 61;
  public static final int enableButton = 62;
  public static final int bottomSheetTitle = 63;
  public static final int buttonText = 64;
  public static final int showView = 65;
  public static final int isDisablePositiveButton = 66;
  public static final int showActionButton = 67;
  public static final int sendButton = 68;

  public static final int label = 15;

  public static final int editorViewModel = 75;

  public static final int isRecipientLayoutVisible = 76;

  public static final int mainText = 16;

  public static final int showCaptionText = 17;

  public static final int showCode = 18;

  public static final int showIcon = 19;
  public static final int showSelectionTick = 20;
  public static final int title = 21;
  public static final int titleText = 22;
  public static final int hintValue = 23;
  public static final int user = 24;
  public static final int viewModel = 25;
  public static final int dropdownViewModel = 40;

}
