package androidx.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.internal.ads.ag1;
import com.google.android.gms.internal.ads.bx1;
import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.ck0;
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.gy1;
import com.google.android.gms.internal.ads.kz1;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.m62;
import com.google.android.gms.internal.ads.o32;
import com.google.android.gms.internal.ads.o52;
import com.google.android.gms.internal.ads.oz1;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.r32;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.we;
import com.google.android.gms.internal.ads.xh1;
import com.google.android.gms.internal.ads.y4_2;
import com.google.android.gms.internal.ads.yh1;
import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.zy1;

import java.io.File;
import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import l4.StateSymbol;

import l7.ParameterChecks;

import s7.ActiveFlag;

import app.effects.ColorMath;
import app.effects.ContrastFilter;
import app.effects.ImageEffects;
import app.effects.ToneFilter;

public class z implements v0_2, ck0, gy1, q2.FileCache {
    public static final float[] g = {0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
    public static final float[] h = {1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F};
    public static final float[] i = {1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F};
    public static final float[] j = {0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
    public static final int[] k = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] l = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1,
            -1};
    public static final int[] m = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final ag1 n = new ag1(1);
    public static final z o = new z();
    public static final p90 p = new p90(1);
    public static final z q = new z();
    public static final cb0 r = new cb0(3);
    public static final we s = new we(4);
    public static final q90 t = new q90(5);
    public static final yh1 u = new yh1();
    public static final z v = new z();
    public static final int[] w = {com.yalantis.ucrop.R.attr.background, com.yalantis.ucrop.R.attr.backgroundSplit,
            com.yalantis.ucrop.R.attr.backgroundStacked, com.yalantis.ucrop.R.attr.contentInsetEnd,
            com.yalantis.ucrop.R.attr.contentInsetEndWithActions, com.yalantis.ucrop.R.attr.contentInsetLeft,
            com.yalantis.ucrop.R.attr.contentInsetRight, com.yalantis.ucrop.R.attr.contentInsetStart,
            com.yalantis.ucrop.R.attr.contentInsetStartWithNavigation, com.yalantis.ucrop.R.attr.customNavigationLayout,
            com.yalantis.ucrop.R.attr.displayOptions, com.yalantis.ucrop.R.attr.divider,
            com.yalantis.ucrop.R.attr.elevation, com.yalantis.ucrop.R.attr.height,
            com.yalantis.ucrop.R.attr.hideOnContentScroll, com.yalantis.ucrop.R.attr.homeAsUpIndicator,
            com.yalantis.ucrop.R.attr.homeLayout, com.yalantis.ucrop.R.attr.icon,
            com.yalantis.ucrop.R.attr.indeterminateProgressStyle, com.yalantis.ucrop.R.attr.itemPadding,
            com.yalantis.ucrop.R.attr.logo, com.yalantis.ucrop.R.attr.navigationMode,
            com.yalantis.ucrop.R.attr.popupTheme, com.yalantis.ucrop.R.attr.progressBarPadding,
            com.yalantis.ucrop.R.attr.progressBarStyle, com.yalantis.ucrop.R.attr.subtitle,
            com.yalantis.ucrop.R.attr.subtitleTextStyle, com.yalantis.ucrop.R.attr.title,
            com.yalantis.ucrop.R.attr.titleTextStyle};
    public static final int[] x = {android.R.attr.layout_gravity};
    public static final int[] y = {android.R.attr.minWidth};
    public static final int[] z = {com.yalantis.ucrop.R.attr.background, com.yalantis.ucrop.R.attr.backgroundSplit,
            com.yalantis.ucrop.R.attr.closeItemLayout, com.yalantis.ucrop.R.attr.height,
            com.yalantis.ucrop.R.attr.subtitleTextStyle, com.yalantis.ucrop.R.attr.titleTextStyle};
    public static final int[] A = {android.R.attr.layout, com.yalantis.ucrop.R.attr.buttonIconDimen,
            com.yalantis.ucrop.R.attr.buttonPanelSideLayout, com.yalantis.ucrop.R.attr.listItemLayout,
            com.yalantis.ucrop.R.attr.listLayout, com.yalantis.ucrop.R.attr.multiChoiceItemLayout,
            com.yalantis.ucrop.R.attr.showTitle, com.yalantis.ucrop.R.attr.singleChoiceItemLayout};
    public static final int[] B = {android.R.attr.src, com.yalantis.ucrop.R.attr.srcCompat,
            com.yalantis.ucrop.R.attr.tint, com.yalantis.ucrop.R.attr.tintMode};
    public static final int[] C = {android.R.attr.thumb, com.yalantis.ucrop.R.attr.tickMark,
            com.yalantis.ucrop.R.attr.tickMarkTint, com.yalantis.ucrop.R.attr.tickMarkTintMode};
    public static final int[] D = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] E = {android.R.attr.textAppearance, com.yalantis.ucrop.R.attr.autoSizeMaxTextSize,
            com.yalantis.ucrop.R.attr.autoSizeMinTextSize, com.yalantis.ucrop.R.attr.autoSizePresetSizes,
            com.yalantis.ucrop.R.attr.autoSizeStepGranularity, com.yalantis.ucrop.R.attr.autoSizeTextType,
            com.yalantis.ucrop.R.attr.drawableBottomCompat, com.yalantis.ucrop.R.attr.drawableEndCompat,
            com.yalantis.ucrop.R.attr.drawableLeftCompat, com.yalantis.ucrop.R.attr.drawableRightCompat,
            com.yalantis.ucrop.R.attr.drawableStartCompat, com.yalantis.ucrop.R.attr.drawableTint,
            com.yalantis.ucrop.R.attr.drawableTintMode, com.yalantis.ucrop.R.attr.drawableTopCompat,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.emojiCompatEnabled,
            com.yalantis.ucrop.R.attr.firstBaselineToTopHeight, com.yalantis.ucrop.R.attr.fontFamily,
            com.yalantis.ucrop.R.attr.fontVariationSettings, com.yalantis.ucrop.R.attr.lastBaselineToBottomHeight,
            com.yalantis.ucrop.R.attr.lineHeight, com.yalantis.ucrop.R.attr.textAllCaps,
            com.yalantis.ucrop.R.attr.textLocale};
    public static final int[] F = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.yalantis.ucrop.R.attr.actionBarDivider, com.yalantis.ucrop.R.attr.actionBarItemBackground,
            com.yalantis.ucrop.R.attr.actionBarPopupTheme, com.yalantis.ucrop.R.attr.actionBarSize,
            com.yalantis.ucrop.R.attr.actionBarSplitStyle, com.yalantis.ucrop.R.attr.actionBarStyle,
            com.yalantis.ucrop.R.attr.actionBarTabBarStyle, com.yalantis.ucrop.R.attr.actionBarTabStyle,
            com.yalantis.ucrop.R.attr.actionBarTabTextStyle, com.yalantis.ucrop.R.attr.actionBarTheme,
            com.yalantis.ucrop.R.attr.actionBarWidgetTheme, com.yalantis.ucrop.R.attr.actionButtonStyle,
            com.yalantis.ucrop.R.attr.actionDropDownStyle, com.yalantis.ucrop.R.attr.actionMenuTextAppearance,
            com.yalantis.ucrop.R.attr.actionMenuTextColor, com.yalantis.ucrop.R.attr.actionModeBackground,
            com.yalantis.ucrop.R.attr.actionModeCloseButtonStyle,
            com.yalantis.ucrop.R.attr.actionModeCloseContentDescription,
            com.yalantis.ucrop.R.attr.actionModeCloseDrawable, com.yalantis.ucrop.R.attr.actionModeCopyDrawable,
            com.yalantis.ucrop.R.attr.actionModeCutDrawable, com.yalantis.ucrop.R.attr.actionModeFindDrawable,
            com.yalantis.ucrop.R.attr.actionModePasteDrawable, com.yalantis.ucrop.R.attr.actionModePopupWindowStyle,
            com.yalantis.ucrop.R.attr.actionModeSelectAllDrawable, com.yalantis.ucrop.R.attr.actionModeShareDrawable,
            com.yalantis.ucrop.R.attr.actionModeSplitBackground, com.yalantis.ucrop.R.attr.actionModeStyle,
            com.yalantis.ucrop.R.attr.actionModeTheme, com.yalantis.ucrop.R.attr.actionModeWebSearchDrawable,
            com.yalantis.ucrop.R.attr.actionOverflowButtonStyle, com.yalantis.ucrop.R.attr.actionOverflowMenuStyle,
            com.yalantis.ucrop.R.attr.activityChooserViewStyle, com.yalantis.ucrop.R.attr.alertDialogButtonGroupStyle,
            com.yalantis.ucrop.R.attr.alertDialogCenterButtons, com.yalantis.ucrop.R.attr.alertDialogStyle,
            com.yalantis.ucrop.R.attr.alertDialogTheme, com.yalantis.ucrop.R.attr.autoCompleteTextViewStyle,
            com.yalantis.ucrop.R.attr.borderlessButtonStyle, com.yalantis.ucrop.R.attr.buttonBarButtonStyle,
            com.yalantis.ucrop.R.attr.buttonBarNegativeButtonStyle,
            com.yalantis.ucrop.R.attr.buttonBarNeutralButtonStyle,
            com.yalantis.ucrop.R.attr.buttonBarPositiveButtonStyle, com.yalantis.ucrop.R.attr.buttonBarStyle,
            com.yalantis.ucrop.R.attr.buttonStyle, com.yalantis.ucrop.R.attr.buttonStyleSmall,
            com.yalantis.ucrop.R.attr.checkboxStyle, com.yalantis.ucrop.R.attr.checkedTextViewStyle,
            com.yalantis.ucrop.R.attr.colorAccent, com.yalantis.ucrop.R.attr.colorBackgroundFloating,
            com.yalantis.ucrop.R.attr.colorButtonNormal, com.yalantis.ucrop.R.attr.colorControlActivated,
            com.yalantis.ucrop.R.attr.colorControlHighlight, com.yalantis.ucrop.R.attr.colorControlNormal,
            com.yalantis.ucrop.R.attr.colorError, com.yalantis.ucrop.R.attr.colorPrimary,
            com.yalantis.ucrop.R.attr.colorPrimaryDark, com.yalantis.ucrop.R.attr.colorSwitchThumbNormal,
            com.yalantis.ucrop.R.attr.controlBackground, com.yalantis.ucrop.R.attr.dialogCornerRadius,
            com.yalantis.ucrop.R.attr.dialogPreferredPadding, com.yalantis.ucrop.R.attr.dialogTheme,
            com.yalantis.ucrop.R.attr.dividerHorizontal, com.yalantis.ucrop.R.attr.dividerVertical,
            com.yalantis.ucrop.R.attr.dropDownListViewStyle, com.yalantis.ucrop.R.attr.dropdownListPreferredItemHeight,
            com.yalantis.ucrop.R.attr.editTextBackground, com.yalantis.ucrop.R.attr.editTextColor,
            com.yalantis.ucrop.R.attr.editTextStyle, com.yalantis.ucrop.R.attr.homeAsUpIndicator,
            com.yalantis.ucrop.R.attr.imageButtonStyle, com.yalantis.ucrop.R.attr.listChoiceBackgroundIndicator,
            com.yalantis.ucrop.R.attr.listChoiceIndicatorMultipleAnimated,
            com.yalantis.ucrop.R.attr.listChoiceIndicatorSingleAnimated,
            com.yalantis.ucrop.R.attr.listDividerAlertDialog, com.yalantis.ucrop.R.attr.listMenuViewStyle,
            com.yalantis.ucrop.R.attr.listPopupWindowStyle, com.yalantis.ucrop.R.attr.listPreferredItemHeight,
            com.yalantis.ucrop.R.attr.listPreferredItemHeightLarge,
            com.yalantis.ucrop.R.attr.listPreferredItemHeightSmall,
            com.yalantis.ucrop.R.attr.listPreferredItemPaddingEnd,
            com.yalantis.ucrop.R.attr.listPreferredItemPaddingLeft,
            com.yalantis.ucrop.R.attr.listPreferredItemPaddingRight,
            com.yalantis.ucrop.R.attr.listPreferredItemPaddingStart, com.yalantis.ucrop.R.attr.panelBackground,
            com.yalantis.ucrop.R.attr.panelMenuListTheme, com.yalantis.ucrop.R.attr.panelMenuListWidth,
            com.yalantis.ucrop.R.attr.popupMenuStyle, com.yalantis.ucrop.R.attr.popupWindowStyle,
            com.yalantis.ucrop.R.attr.radioButtonStyle, com.yalantis.ucrop.R.attr.ratingBarStyle,
            com.yalantis.ucrop.R.attr.ratingBarStyleIndicator, com.yalantis.ucrop.R.attr.ratingBarStyleSmall,
            com.yalantis.ucrop.R.attr.searchViewStyle, com.yalantis.ucrop.R.attr.seekBarStyle,
            com.yalantis.ucrop.R.attr.selectableItemBackground,
            com.yalantis.ucrop.R.attr.selectableItemBackgroundBorderless,
            com.yalantis.ucrop.R.attr.spinnerDropDownItemStyle, com.yalantis.ucrop.R.attr.spinnerStyle,
            com.yalantis.ucrop.R.attr.switchStyle, com.yalantis.ucrop.R.attr.textAppearanceLargePopupMenu,
            com.yalantis.ucrop.R.attr.textAppearanceListItem, com.yalantis.ucrop.R.attr.textAppearanceListItemSecondary,
            com.yalantis.ucrop.R.attr.textAppearanceListItemSmall,
            com.yalantis.ucrop.R.attr.textAppearancePopupMenuHeader,
            com.yalantis.ucrop.R.attr.textAppearanceSearchResultSubtitle,
            com.yalantis.ucrop.R.attr.textAppearanceSearchResultTitle,
            com.yalantis.ucrop.R.attr.textAppearanceSmallPopupMenu,
            com.yalantis.ucrop.R.attr.textColorAlertDialogListItem, com.yalantis.ucrop.R.attr.textColorSearchUrl,
            com.yalantis.ucrop.R.attr.toolbarNavigationButtonStyle, com.yalantis.ucrop.R.attr.toolbarStyle,
            com.yalantis.ucrop.R.attr.tooltipForegroundColor, com.yalantis.ucrop.R.attr.tooltipFrameBackground,
            com.yalantis.ucrop.R.attr.viewInflaterClass, com.yalantis.ucrop.R.attr.windowActionBar,
            com.yalantis.ucrop.R.attr.windowActionBarOverlay, com.yalantis.ucrop.R.attr.windowActionModeOverlay,
            com.yalantis.ucrop.R.attr.windowFixedHeightMajor, com.yalantis.ucrop.R.attr.windowFixedHeightMinor,
            com.yalantis.ucrop.R.attr.windowFixedWidthMajor, com.yalantis.ucrop.R.attr.windowFixedWidthMinor,
            com.yalantis.ucrop.R.attr.windowMinWidthMajor, com.yalantis.ucrop.R.attr.windowMinWidthMinor,
            com.yalantis.ucrop.R.attr.windowNoTitle};
    public static final int[] G = {com.yalantis.ucrop.R.attr.allowStacking};
    public static final int[] H = {android.R.attr.checkMark,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.checkMarkCompat,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.checkMarkTint,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.checkMarkTintMode};
    public static final int[] I = {android.R.attr.button, com.yalantis.ucrop.R.attr.buttonCompat,
            com.yalantis.ucrop.R.attr.buttonTint, com.yalantis.ucrop.R.attr.buttonTintMode};
    public static final int[] J = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.yalantis.ucrop.R.attr.divider,
            com.yalantis.ucrop.R.attr.dividerPadding, com.yalantis.ucrop.R.attr.measureWithLargestChild,
            com.yalantis.ucrop.R.attr.showDividers};
    public static final int[] K = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] L = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] M = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.yalantis.ucrop.R.attr.actionLayout, com.yalantis.ucrop.R.attr.actionProviderClass,
            com.yalantis.ucrop.R.attr.actionViewClass, com.yalantis.ucrop.R.attr.alphabeticModifiers,
            com.yalantis.ucrop.R.attr.contentDescription, com.yalantis.ucrop.R.attr.iconTint,
            com.yalantis.ucrop.R.attr.iconTintMode, com.yalantis.ucrop.R.attr.numericModifiers,
            com.yalantis.ucrop.R.attr.showAsAction, com.yalantis.ucrop.R.attr.tooltipText};
    public static final int[] N = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.yalantis.ucrop.R.attr.preserveIconSpacing, com.yalantis.ucrop.R.attr.subMenuArrow};
    public static final int[] O = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.yalantis.ucrop.R.attr.overlapAnchor};
    public static final int[] P = {com.yalantis.ucrop.R.attr.paddingBottomNoButtons,
            com.yalantis.ucrop.R.attr.paddingTopNoTitle};
    public static final int[] Q = {android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth,
            android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.animateMenuItems,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.animateNavigationIcon,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.autoShowKeyboard,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.backHandlingEnabled,
            com.yalantis.ucrop.R.attr.backgroundTint, com.yalantis.ucrop.R.attr.closeIcon,
            com.yalantis.ucrop.R.attr.commitIcon, com.yalantis.ucrop.R.attr.defaultQueryHint,
            com.yalantis.ucrop.R.attr.goIcon,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.headerLayout,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.hideNavigationIcon,
            com.yalantis.ucrop.R.attr.iconifiedByDefault, com.yalantis.ucrop.R.attr.layout,
            com.yalantis.ucrop.R.attr.queryBackground, com.yalantis.ucrop.R.attr.queryHint,
            com.yalantis.ucrop.R.attr.searchHintIcon, com.yalantis.ucrop.R.attr.searchIcon,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.searchPrefixText,
            com.yalantis.ucrop.R.attr.submitBackground, com.yalantis.ucrop.R.attr.suggestionRowLayout,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.useDrawerArrowDrawable,
            com.yalantis.ucrop.R.attr.voiceIcon};
    public static final int[] R = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, com.yalantis.ucrop.R.attr.popupTheme};
    public static final int[] S = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.yalantis.ucrop.R.attr.fontFamily,
            com.yalantis.ucrop.R.attr.fontVariationSettings, com.yalantis.ucrop.R.attr.textAllCaps,
            com.yalantis.ucrop.R.attr.textLocale};
    public static final int[] T = {android.R.attr.gravity, android.R.attr.minHeight,
            com.yalantis.ucrop.R.attr.buttonGravity, com.yalantis.ucrop.R.attr.collapseContentDescription,
            com.yalantis.ucrop.R.attr.collapseIcon, com.yalantis.ucrop.R.attr.contentInsetEnd,
            com.yalantis.ucrop.R.attr.contentInsetEndWithActions, com.yalantis.ucrop.R.attr.contentInsetLeft,
            com.yalantis.ucrop.R.attr.contentInsetRight, com.yalantis.ucrop.R.attr.contentInsetStart,
            com.yalantis.ucrop.R.attr.contentInsetStartWithNavigation, com.yalantis.ucrop.R.attr.logo,
            com.yalantis.ucrop.R.attr.logoDescription, com.yalantis.ucrop.R.attr.maxButtonHeight,
            com.yalantis.ucrop.R.attr.menu, com.yalantis.ucrop.R.attr.navigationContentDescription,
            com.yalantis.ucrop.R.attr.navigationIcon, com.yalantis.ucrop.R.attr.popupTheme,
            com.yalantis.ucrop.R.attr.subtitle, com.yalantis.ucrop.R.attr.subtitleTextAppearance,
            com.yalantis.ucrop.R.attr.subtitleTextColor, com.yalantis.ucrop.R.attr.title,
            com.yalantis.ucrop.R.attr.titleMargin, com.yalantis.ucrop.R.attr.titleMarginBottom,
            com.yalantis.ucrop.R.attr.titleMarginEnd, com.yalantis.ucrop.R.attr.titleMarginStart,
            com.yalantis.ucrop.R.attr.titleMarginTop, com.yalantis.ucrop.R.attr.titleMargins,
            com.yalantis.ucrop.R.attr.titleTextAppearance, com.yalantis.ucrop.R.attr.titleTextColor};
    public static final int[] U = {android.R.attr.theme, android.R.attr.focusable, com.yalantis.ucrop.R.attr.paddingEnd,
            com.yalantis.ucrop.R.attr.paddingStart, com.yalantis.ucrop.R.attr.theme};
    public static final int[] V = {android.R.attr.background, com.yalantis.ucrop.R.attr.backgroundTint,
            com.yalantis.ucrop.R.attr.backgroundTintMode};
    public static final int[] W = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final int[] X = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] Y = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] Z = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible};
    public static final int[] a0_3 = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollEnabled,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollHorizontalThumbDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollHorizontalTrackDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollVerticalThumbDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.fastScrollVerticalTrackDrawable,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.layoutManager,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.reverseLayout,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.spanCount,
            com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R.attr.stackFromEnd};
    public static final StateSymbol b0_3 = new StateSymbol("COMPLETING_ALREADY");
    public static final StateSymbol c0 = new StateSymbol("COMPLETING_WAITING_CHILDREN");
    public static final StateSymbol d0_4 = new StateSymbol("COMPLETING_RETRY");
    public static final StateSymbol e0 = new StateSymbol("TOO_LATE_TO_CANCEL");
    public static final StateSymbol f0 = new StateSymbol("SEALED");
    public static final ActiveFlag g0 = new ActiveFlag(false);
    public static final ActiveFlag h0 = new ActiveFlag(true);

    public static String A(byte[] val) {
        int len = val.length;
        StringBuilder builder = new StringBuilder(len + len);
        for (int i = 0; i < len; i++) {
            int intVal = val[i] & 255;
            builder.append("0123456789abcdef".charAt(intVal >> 4));
            builder.append("0123456789abcdef".charAt(intVal & 15));
        }
        return builder.toString();
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair at arr[i] and arr[i + 1].
    public static void B(byte byte1, byte byte2, byte byte3, byte byte4, char[] arr, int i) throws m62 {
        if (Q(byte2) || (((byte2 + 112) + (byte1 << 28)) >> 30) != 0 || Q(byte3) || Q(byte4)) {
            throw m62.b();
        }
        int codePoint = ((byte1 & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
        arr[i] = (char) ((codePoint >>> 10) + 55232);
        arr[i + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static void D(String str, Exception exc) {
        xh1.a.booleanValue();
        Log.e("OMIDLIB", str, exc);
    }

    // Doubles a 16-byte block in GF(2^128), as used by CMAC subkey derivation.
    public static byte[] G(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] doubled = new byte[16];
        for (int i = 0; i < 16; i++) {
            doubled[i] = (byte) ((block[i] + block[i]) & 254);
            if (i < 15) {
                doubled[i] = (byte) (((block[i + 1] >> 7) & 1) | doubled[i]);
            }
        }
        doubled[15] = (byte) (((byte) ((block[0] >> 7) & 135)) ^ doubled[15]);
        return doubled;
    }

    public static String J(String input) {
        int length = input.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char c = input.charAt(i);
                boolean isLower = false;
                if (c >= 'a' && c <= 'z') {
                    isLower = true;
                }
                if (isLower) {
                    char[] charArray = input.toCharArray();
                    while (i < length) {
                        char c2 = charArray[i];
                        if (c2 >= 'a' && c2 <= 'z') {
                            charArray[i] = (char) (c2 ^ ' ');
                        }
                        i++;
                    }
                    return String.valueOf(charArray);
                }
                i++;
            } else {
                return input;
            }
        }
    }

    // Decodes a three-byte UTF-8 sequence into arr[i], rejecting overlong forms and surrogates.
    public static void K(byte byte1, byte byte2, byte byte3, char[] arr, int i) throws m62 {
        if (Q(byte2) || (byte1 == -32 && byte2 < -96)) {
            throw m62.b();
        }
        if (byte1 == -19 && byte2 >= -96) {
            throw m62.b();
        }
        if (Q(byte3)) {
            throw m62.b();
        }
        arr[i] = (char) (((byte1 & 15) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
    }

    public static boolean M(String str, CharSequence charSequence) {
        int length = str.length();
        if (str == charSequence) {
            return true;
        }
        if (length != charSequence.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            char charAt2 = charSequence.charAt(i);
            if (charAt != charAt2) {
                char c = (char) (((charAt | ' ') - 97) & 65535);
                if (c >= 26 || c != ((char) (((charAt2 | ' ') - 97) & 65535))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void O(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static final void d(int parallelism) {
        if (!(parallelism >= 1)) {
            throw new IllegalArgumentException(b0.TextUtil.concat("Expected positive parallelism level, but got ", parallelism).toString());
        }
    }

    // Checks a permission and, where it maps to an app-op, the app-op mode as well.
    public static int e(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        int sdk = Build.VERSION.SDK_INT;
        String op = sdk >= 23 ? a0.AppOpsLegacy.permissionToOp(permission) : null;
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        boolean isSelf = android.os.Process.myUid() == myUid && k0.ObjectUtils.equal(context.getPackageName(), packageName);
        int mode = 1;
        if (isSelf && sdk >= 29) {
            AppOpsManager manager = a0.AppOpsModern.getAppOpsManager(context);
            mode = a0.AppOpsModern.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
            if (mode == 0) {
                mode = a0.AppOpsModern.checkOpNoThrow(manager, op, myUid, a0.AppOpsModern.getOpPackageName(context));
            }
        } else if (sdk >= 23) {
            mode = a0.AppOpsLegacy.noteProxyOpNoThrow(a0.AppOpsLegacy.getSystemService(context, AppOpsManager.class), op, packageName);
        }
        return mode != 0 ? -2 : 0;
    }

    public static final c7.Outcome.Failure f(Throwable th) {
        ParameterChecks.checkNotNull("exception", th);
        return new c7.Outcome.Failure(th);
    }

    public static Bitmap h(Bitmap bitmap) {
        float[][] kernel = {new float[]{0.0f, -1.0f, 0.0f}, new float[]{-1.0f, 5.0f, -1.0f}, new float[]{0.0f, -1.0f, 0.0f}};
        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxX = width - 2;
        int[] pixels = new int[width * height];
        int[] result = new int[width * height];
        int maxY = height - 2;
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int length = kernel[0].length;
        int x = 1;
        while (x <= maxX) {
            int y = 1;
            while (y <= maxY) {
                int[][] neighborhood = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, 3, length);
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < length; col++) {
                        neighborhood[row][col] = pixels[y * width + (x - 1 + row) - 1 + col];
                    }
                }
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < length; col++) {
                        alpha = (int) ((Color.alpha(neighborhood[row][col]) * kernel[row][col]) + alpha);
                        red = (int) ((Color.red(neighborhood[row][col]) * kernel[row][col]) + red);
                        green = (int) ((Color.green(neighborhood[row][col]) * kernel[row][col]) + green);
                        blue = (int) ((Color.blue(neighborhood[row][col]) * kernel[row][col]) + blue);
                    }
                }
                int clampedAlpha = alpha < 0 ? 0 : alpha > 255 ? 255 : alpha;
                int clampedRed = red < 0 ? 0 : red > 255 ? 255 : red;
                int clampedGreen = green < 0 ? 0 : green > 255 ? 255 : green;
                if (blue < 0) {
                    blue = 0;
                } else if (blue > 255) {
                    blue = 255;
                }
                result[(y * width) + x] = Color.argb(clampedAlpha, clampedRed, clampedGreen, blue);
                y++;
            }
            x++;
        }
        createBitmap.setPixels(result, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    public static Bitmap i(Bitmap bitmap) {
        Bitmap adjustSaturation = ImageEffects.adjustSaturation(ImageEffects.adjustContrast(bitmap, 60), -20);
        Bitmap applyCurve = ImageEffects.applyCurve(bitmap, -50);
        int[] basePixels = ColorMath.getPixels(adjustSaturation);
        int[] curvePixels = ColorMath.getPixels(applyCurve);
        int[] result = new int[basePixels.length];
        int minHeight = Math.min(adjustSaturation.getHeight(), applyCurve.getHeight());
        int minWidth = Math.min(adjustSaturation.getWidth(), applyCurve.getWidth());
        for (int row = 0; row < minHeight; row++) {
            for (int col = 0; col < minWidth; col++) {
                int index = (row * minWidth) + col;
                int red = Color.red(curvePixels[index]);
                int green = Color.green(curvePixels[index]);
                int blue = Color.blue(curvePixels[index]);
                Color.alpha(curvePixels[index]);
                int red2 = Color.red(basePixels[index]);
                int green2 = Color.green(basePixels[index]);
                int blue2 = Color.blue(basePixels[index]);
                Color.alpha(basePixels[index]);
                result[index] = Color.rgb(ColorMath.clampChannel(red + red2), ColorMath.clampChannel(green + green2), ColorMath.clampChannel(blue + blue2));
            }
        }
        adjustSaturation.setPixels(result, 0, minWidth, 0, 0, minWidth, minHeight);
        return adjustSaturation;
    }

    public static Bitmap j(Bitmap bitmap) {
        double alpha = ColorMath.clampTo(10, 0, 255);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                Color.alpha(pixels[index]);
                result[index] = Color.argb(ColorMath.clampChannel((int) alpha), ColorMath.clampChannel(red), ColorMath.clampChannel(green), ColorMath.clampChannel(blue));
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(result, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    public static Bitmap k(Bitmap bitmap) {
        double redBoost = Math.min(100, Math.max(0, 50));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                result[index] = Color.argb(Color.alpha(pixels[index]), ColorMath.clampChannel((int) (red + redBoost)), ColorMath.clampChannel(green - 30), ColorMath.clampChannel(blue - 50));
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(result, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    public static Bitmap l(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                result[index] = Color.argb(Color.alpha(pixels[index]), ColorMath.clampChannel(255 - red), ColorMath.clampChannel(255 - green), ColorMath.clampChannel(255 - blue));
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(result, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    public static Bitmap m(Bitmap bitmap) {
        double step = Math.floor(255 / Math.min(255, Math.max(1, 8)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = (row * width) + col;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                int greenLevel = (int) (Math.floor(green / step) * step);
                int blueLevel = (int) (Math.floor(blue / step) * step);
                result[index] = Color.argb(Color.alpha(pixels[index]), ColorMath.clampChannel((int) (Math.floor(red / step) * step)), ColorMath.clampChannel(greenLevel), ColorMath.clampChannel(blueLevel));
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(result, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    public static Bitmap o(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        createBitmap.eraseColor(-199722);
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas();
        canvas.setBitmap(copy);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas.drawRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), paint);
        int[] tintedPixels = ColorMath.getPixels(copy);
        ToneFilter toneFilter = new ToneFilter();
        toneFilter.shift = -0.03f;
        toneFilter.offset = 0.01f;
        Bitmap toned = Bitmap.createBitmap(toneFilter.filterPixels(copy.getWidth(), copy.getHeight(), tintedPixels), 0, copy.getWidth(), copy.getWidth(), copy.getHeight(), Bitmap.Config.ARGB_8888);
        int[] tonedPixels = ColorMath.getPixels(toned);
        ContrastFilter contrastFilter = new ContrastFilter();
        contrastFilter.brightness = 1.2f;
        contrastFilter.contrast = 1.1f;
        contrastFilter.alphaEnabled = false;
        return ImageEffects.colorVignette(ImageEffects.sepia(ImageEffects.adjustExposure(Bitmap.createBitmap(contrastFilter.filterPixels(toned.getWidth(), toned.getHeight(), tonedPixels), 0, toned.getWidth(), toned.getWidth(), toned.getHeight(), Bitmap.Config.ARGB_8888), 0.086f)), -7829368, -16777216, 100);
    }

    public static int p(Context context, int attr, int defaultColor) {
        Integer num;
        TypedValue value = n5.AttrResolver.resolve(context, attr);
        if (value != null) {
            int resourceId = value.resourceId;
            num = Integer.valueOf(resourceId != 0 ? b0.ColorResources.getColor(context, resourceId) : value.data);
        } else {
            num = null;
        }
        return num != null ? num.intValue() : defaultColor;
    }

    public static int q(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = n5.AttrResolver.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        return resourceId != 0 ? b0.ColorResources.getColor(context, resourceId) : value.data;
    }

    public static int r(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow('`' + name + '`');
    }

    // Returns texture coordinates for the given rotation, optionally flipped horizontally and vertically.
    public static float[] s(int rotation, boolean flipX, boolean flipY) {
        float[] coords;
        if (rotation == 0) {
            throw null;
        }
        int index = rotation - 1;
        if (index == 0) {
            coords = g;
        } else if (index == 1) {
            coords = h;
        } else if (index == 2) {
            coords = i;
        } else if (index != 3) {
            coords = g;
        } else {
            coords = j;
        }
        if (flipX) {
            coords = new float[]{n(coords[0]), coords[1], n(coords[2]), coords[3], n(coords[4]), coords[5], n(coords[6]), coords[7]};
        }
        if (flipY) {
            return new float[]{coords[0], n(coords[1]), coords[2], n(coords[3]), coords[4], n(coords[5]), coords[6], n(coords[7])};
        }
        return coords;
    }

    // True when the color's relative luminance (CIE Y) is above one half.
    public static boolean t(int color) {
        if (color == 0) {
            return false;
        }
        double[] xyz = (double[]) d0.ColorMixer.TEMP_ARRAY.get();
        if (xyz == null) {
            xyz = new double[3];
            d0.ColorMixer.TEMP_ARRAY.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double d = red / 255.0d;
        double pow = d < 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
        double d2 = green / 255.0d;
        double pow2 = d2 < 0.04045d ? d2 / 12.92d : Math.pow((d2 + 0.055d) / 1.055d, 2.4d);
        double d3 = blue / 255.0d;
        double pow3 = d3 < 0.04045d ? d3 / 12.92d : Math.pow((d3 + 0.055d) / 1.055d, 2.4d);
        xyz[0] = (0.1805d * pow3 + (0.3576d * pow2 + 0.4124d * pow)) * 100.0d;
        xyz[1] = (0.0722d * pow3 + (0.7152d * pow2 + 0.2126d * pow)) * 100.0d;
        xyz[2] = (pow3 * 0.9505d + (pow2 * 0.1192d + pow * 0.0193d)) * 100.0d;
        return (xyz[1] / 100.0d) > 0.5d;
    }

    public static int u(float alphaMod, int color, int alpha) {
        return d0.ColorMixer.compositeColors(d0.ColorMixer.setAlphaComponent(alpha, Math.round(Color.alpha(alpha) * alphaMod)), color);
    }

    public static Object y(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException ignored) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static String z(String input) {
        int length = input.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char c = input.charAt(i);
                boolean isUpper = false;
                if (c >= 'A' && c <= 'Z') {
                    isUpper = true;
                }
                if (isUpper) {
                    char[] charArray = input.toCharArray();
                    while (i < length) {
                        char c2 = charArray[i];
                        if (c2 >= 'A' && c2 <= 'Z') {
                            charArray[i] = (char) (c2 ^ ' ');
                        }
                        i++;
                    }
                    return String.valueOf(charArray);
                }
                i++;
            } else {
                return input;
            }
        }
    }

    @Override
    public r0_2[] c(Uri uri, Map map) {
        int staticFlag = u0_2.a;
        int staticSetting = z60.C;
        return new r0_2[]{new y4_2(), new v3_2()};
    }

    @Override
    public l0_2 g(oz1 serialization) throws GeneralSecurityException {
        kz1 keySerialization = (kz1) serialization;
        zy1 parserRegistry = fx1.a;
        if (keySerialization.a.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            try {
                o32 keyProto = o32.A(keySerialization.c, o52.c);
                if (keySerialization.e != r32.RAW) {
                    throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with OutputPrefixType RAW, got ".concat(String.valueOf(keyProto)));
                }
                if (keyProto.x() != 0) {
                    throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got ".concat(String.valueOf(keyProto)));
                }
                fx1.a(keyProto.B());
                return new bx1();
            } catch (m62 e) {
                throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
    }

    @Override
    public void zza_5(Object obj) {
        ((zza) obj).onAdClicked();
    }

    public static void C(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void E(Throwable th, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, suppressed);
        } catch (Exception ignored) {
        }
    }

    public static boolean F(String str) {
        return str == "audio/opus" || (str != null && str.equals("audio/opus"));
    }

    public static void H(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static int I(Object obj) {
        return x(obj == null ? 0 : obj.hashCode());
    }

    public static void L(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    public static void N(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void P(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    // True when the byte is not a UTF-8 continuation byte (10xxxxxx).
    public static boolean Q(byte b) {
        return b > -65;
    }

    public static float n(float f) {
        return f == 0.0f ? 1.0f : 0.0f;
    }

    public static final void v(e7.CoroutineFrame frame) {
        ParameterChecks.checkNotNull("frame", frame);
    }

    public static final void w(Object obj) {
        try {
            if (obj instanceof c7.Outcome.Failure) {
                throw ((c7.Outcome.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Murmur3-style hash mixing.
    public static int x(int hash) {
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    @Override
    public void put(m2.CacheKey key, o2.CacheWriter writer) {
    }

    @Override
    public File get(m2.CacheKey key) {
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
