/*
 * Holds attribute index constants and their id arrays for six attribute groups. Each group's array
 * lists its attribute ids, and each constant named group_attribute is that attribute's position
 * within the array. In every group the indices run from 0 to the array length minus one.
 */
package com.cyvobex.LexinSmart;

public final class ResourceIds {
   public static final class StyleableIds {
      /**
       * Read each index together with the array of the same prefix; for example, AdsAttrs_adUnitId
       * = 2 selects the third entry of AdsAttrs.
       */
      public static final int AdsAttrs_adSize = 0;
      public static final int AdsAttrs_adSizes = 1;
      public static final int AdsAttrs_adUnitId = 2;
      public static final int BarsIndicator_alphaEmptyBars = 0;
      public static final int BarsIndicator_barWidth = 1;
      public static final int BarsIndicator_barsColor = 2;
      public static final int BarsIndicator_barsCount = 3;
      public static final int BarsIndicator_barsValue = 4;
      public static final int BarsIndicator_isTilted = 5;
      public static final int FontFamilyFont_font = 0;
      public static final int FontFamilyFont_fontStyle = 1;
      public static final int FontFamilyFont_fontWeight = 2;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int LoadingImageView_circleCrop = 0;
      public static final int LoadingImageView_imageAspectRatio = 1;
      public static final int LoadingImageView_imageAspectRatioAdjust = 2;
      public static final int SignInButton_buttonSize = 0;
      public static final int SignInButton_colorScheme = 1;
      public static final int SignInButton_scopeUris = 2;
      /**
       * The index constants above depend on the order of entries, so reordering an array changes
       * which attribute each of its indices selects.
       */
      public static final int[] AdsAttrs = new int[]{2130837516, 2130837517, 2130837518};
      public static final int[] BarsIndicator = new int[]{2130837519, 2130837522, 2130837523, 2130837524, 2130837525, 2130837544};
      public static final int[] FontFamily = new int[]{2130837534, 2130837535, 2130837536, 2130837537, 2130837538, 2130837539};
      public static final int[] FontFamilyFont = new int[]{2130837533, 2130837540, 2130837541};
      public static final int[] LoadingImageView = new int[]{2130837527, 2130837542, 2130837543};
      public static final int[] SignInButton = new int[]{2130837526, 2130837528, 2130837545};
   }
}
