/*
 * Keeps the selected language and locale in static state and applies the locale to resource
 * configurations. When the locale is not Locale.CHINA, images are loaded from a per-locale cache
 * folder instead of bundled drawables. applyLanguage sets the language and locale and clears the
 * cached folder path. getLocaleDir rebuilds that path lazily as <cache>/i18n/<language_COUNTRY>.
 * Image file names come from drawable entry names plus ".png" and are cached by resource id.
 * verifyResourceMd5 unzips the downloaded "res" folder only when its MD5 matches.
 */
package com.elnolin.card.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lanvitec.hybridlib.util.CacheUtils;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.module.base.utils.LocaleUtil;

import java.io.File;
import java.util.Locale;

public class InternationalUtils {
    private static final String IMAGE_SUFFIX = ".png";
    private static final String I18N_DIR = "/i18n/";
    private static final String RES_DIR = "res";
    /**
     * Per getLanguageName, 1, 2 and 3 are simplified Chinese, traditional Chinese and US English.
     * Any other value is shown as automatic.
     */
    private static int language;
    private static Locale locale;

    /**
     * An empty annotation that only tags int parameters that carry a language value.
     */
    public @interface Language {
    }

    private static String localeDir;
    private static SparseArray<String> resourceNameCache = new SparseArray<>();

    public static Locale applyLanguage(Context activity, @Language int newLanguage) {
        language = newLanguage;
        locale = LocaleUtil.getLocale(language);
        // Clearing this makes getLocaleDir recompute the folder for the new locale code on its
        // next call.
        localeDir = "";
        updateLocale(activity, locale);
        // Updating both contexts means lookups through either one see the new locale.
        updateLocale(activity.getApplicationContext(), locale);
        return locale;
    }

    private static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static int getLanguage() {
        return language;
    }

    public static String getLocaleCode() {
        // Before any locale is set, this defaults to Locale.CHINA and stores it, giving "zh_CN".
        // After that, the identity checks against Locale.CHINA in the image setters hold.
        if (locale == null) {
            locale = Locale.CHINA;
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static String getLocaleKey() {
        return getLocaleCode();
    }

    public static String getLanguageName() {
        String languageName;
        switch (language) {
            case 1:
                languageName = CommonUtils.getString(R.string.language_zh_cn);
                break;

            case 2:
                languageName = CommonUtils.getString(R.string.language_zh_tw);
                break;

            case 3:
                languageName = CommonUtils.getString(R.string.language_en_us);
                break;

            default:
                languageName = CommonUtils.getString(R.string.language_auto);
                break;
        }
        return languageName;
    }

    public static void setBackground(View target, @DrawableRes int drawableId) {
        //国际化
        String picture = getImageName(drawableId);
        // This is a reference comparison, so only the Locale.CHINA object itself uses the bundled
        // drawable.
        if (locale == Locale.CHINA) {
            target.setBackgroundResource(drawableId);
        } else {
            // Example: a drawable with entry name "bg_home" under en_US is read from
            // "<cache>/i18n/en_US/bg_home.png". If the file cannot be decoded, the background is
            // left unchanged.
            Drawable decodeFile = Drawable.createFromPath(getLocaleDir() + "/" + picture);
            if (decodeFile != null) {
                target.setBackgroundDrawable(decodeFile);
            }
        }
    }

    public static void setImageView(ImageView iv, @DrawableRes int drawableId) {
        String picture = getImageName(drawableId);
        if (locale == Locale.CHINA) {
            iv.setImageResource(drawableId);
        } else {
            // Drawee views take a file URI directly. Other ImageViews go through ImageLoader with
            // the bundled drawable as placeholder.
            if (iv instanceof SimpleDraweeView) {
                File file = new File(getLocaleDir(), picture);
                iv.setImageURI(Uri.fromFile(file));
            } else {
                ImageLoader.loadFromPathWithPlaceholder(getLocaleDir(), picture, drawableId).into(iv);
            }
        }
    }

    public static void setFrescoImage(SimpleDraweeView iv, @DrawableRes int resid) {
        String picture = getImageName(resid);
        if (locale == Locale.CHINA) {
            PipelineDraweeControllerBuilder contrBuilder = Fresco.newDraweeControllerBuilder().setOldController(iv.getController());
            contrBuilder.setUri(Uri.parse("res:///" + resid));
            iv.setController(contrBuilder.build());
        } else {
            File file = new File(getLocaleDir(), picture);
            PipelineDraweeControllerBuilder contrBuilder = Fresco.newDraweeControllerBuilder().setOldController(iv.getController());
            contrBuilder.setUri(Uri.fromFile(file));
            iv.setController(contrBuilder.build());
        }
    }

    public static boolean verifyResourceMd5(String md5) {
        File resDir = getResDir();
        // The MD5 is taken over the "res" entry inside the current locale folder.
        String resourceMd5 = FileUtils.getFileMd5(resDir);

        boolean flag = resourceMd5.equals(md5);
        // Extraction happens only when the checksum equals the expected value. On a mismatch the
        // files are left as they are.
        if (flag) {
            ZipUtils.unzipFile(resDir);
        }
        return flag;
    }

    public static File getResDir() {
        return new File(getLocaleDir(), RES_DIR);
    }

    private static String getImageName(@DrawableRes int drawableId) {
        String picture;
        // Names are cached per resource id, so the resource entry name is looked up once per
        // drawable.
        if (!TextUtils.isEmpty(resourceNameCache.get(drawableId))) {
            picture = resourceNameCache.get(drawableId);
        } else {
            String entryName = AppGlobals.getApplication().getResources().getResourceEntryName(drawableId);
            if (entryName != null) {
                picture = entryName + IMAGE_SUFFIX;
                resourceNameCache.put(drawableId, picture);
            } else {
                picture = "";
            }
        }
        return picture;
    }

    public static boolean isNonChinese() {
        // Every value other than 1, including the automatic setting, counts as non-Chinese.
        return InternationalUtils.getLanguage() != 1;
    }

    private static String getLocaleDir() {
        // The folder is computed once per applyLanguage call and created if it does not exist.
        if (TextUtils.isEmpty(localeDir)) {
            File cacheDir = new File(CacheUtils.getCacheDir(), I18N_DIR + getLocaleCode());
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            localeDir = cacheDir.getPath();
        }

        return localeDir;
    }
}
