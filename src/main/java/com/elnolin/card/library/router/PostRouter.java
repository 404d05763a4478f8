/*
 * Maps a path to a registered Activity or Fragment class and launches it with collected extras.
 * readMapping fills a static path table by instantiating per-module loader classes named in the
 * app's BuildConfig MODULES_NAME field. getInstance hands out one shared builder whose uri, flags
 * and bundle are reset on each call, so one build chain must finish before the next getInstance
 * call. getIntent and getFragment resolve the uri's path and attach query parameters and extras;
 * the start, showFragment and startActivityForResult methods use them and simply return when the
 * context, uri or mapping is missing.
 */
package com.elnolin.card.library.router;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elnolin.card.library.router.annotation.RouteInfo;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PostRouter {
    /**
     * volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile PostRouter INSTANCE;

    private static String TAG = "PostRouter";

    /**
     * Keys are paths compared against Uri.getPath(); the table is shared by all requests.
     */
    private static Map<String, RouteInfo> MAPPING = new HashMap<>();

    private Uri mUri;

    /**
     * -1 means no flags were set; getIntent then decides the flags itself.
     */
    private int mFlags = -1;

    private Bundle mBundle;


    protected static PostRouter getInstance() {
        if (INSTANCE == null) {
            synchronized (CardRouter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PostRouter();
                }
            }
        }
        // Resetting on every call discards any unfinished chain, because all callers share this
        // one instance.
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mUri = null;
        mFlags = -1;
        if (mBundle != null) {
            mBundle.clear();
            mBundle = null;
        }
        // A new bundle is always created so the putExtra methods never see null.
        mBundle = new Bundle();
    }

    protected void readMapping(Context context) {
        if (MAPPING == null) {
            MAPPING = new HashMap<>();
        }
        // Loading only runs while the table is empty, so after one successful init later calls do
        // nothing; if no loader added entries, the next call tries again.
        if (MAPPING.isEmpty()) {
            String[] moduleNames = getAllModuleName(context);
            if (moduleNames != null) {

                for (String name : moduleNames) {
                    if (!TextUtils.isEmpty(name)) {
                        // Hyphens are not allowed in class names, so a module "card-home" becomes
                        // the loader com.elnolin.card.library.onlyfor.route.Loadercard_home.
                        loadToMapping(name.replaceAll("-", "_"));
                    }
                }
            }

        }
    }

    private void loadToMapping(String moduleName) {
        RouterLoader loader;
        try {

            // The loader needs a public no-argument constructor.
            Class clazz = Class.forName(CardRouter.ROUTER_PACKAGE_NAME + "." + CardRouter.ROUTER_CLASS_PRE + moduleName);
            Constructor ctor = clazz.getConstructor();
            loader = (RouterLoader) ctor.newInstance();
            loader.loadActivityTable(MAPPING);

        } catch (ClassNotFoundException e) {
            Log.i(TAG, Log.getStackTraceString(e));
        } catch (NoSuchMethodException e) {
            Log.i(TAG, Log.getStackTraceString(e));
        } catch (InstantiationException e) {
            Log.i(TAG, Log.getStackTraceString(e));
        } catch (IllegalAccessException e) {
            Log.i(TAG, Log.getStackTraceString(e));
        } catch (InvocationTargetException e) {
            Log.i(TAG, Log.getStackTraceString(e));
        }

    }

    private String[] getAllModuleName(Context context) {
        if (context == null) {
            return null;
        } else {
            String name = context.getPackageName();
            String MODULES_NAME = "";
            try {
                // Reads the static MODULES_NAME field from the BuildConfig class in the app's own
                // package; any lookup failure leaves the name empty.
                Class buildConfigClass = Class.forName(name + ".BuildConfig");
                Field field = buildConfigClass.getField("MODULES_NAME");
                MODULES_NAME = (String) field.get(buildConfigClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            // Comma-separated, so "home,user" gives two module names; an empty or missing field
            // gives null and nothing is loaded.
            return !TextUtils.isEmpty(MODULES_NAME) ? MODULES_NAME.split(",") : null;
        }
    }


    public PostRouter build(Uri uri) {
        mUri = uri;
        return this;
    }

    public PostRouter build(String url) {
        // An empty string leaves the uri null, so a later launch does nothing.
        mUri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        return this;
    }


    public PostRouter setFlags(int flags) {
        this.mFlags = flags;
        return this;
    }


    public PostRouter putExtra(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public PostRouter putExtra(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public PostRouter putExtra(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public PostRouter putExtra(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    public PostRouter putExtra(String key, ArrayList<String> value) {
        mBundle.putStringArrayList(key, value);
        return this;
    }

    public PostRouter putSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    public PostRouter putIntegerArrayList(String key, ArrayList<Integer> value) {
        mBundle.putIntegerArrayList(key, value);
        return this;
    }

    public PostRouter putExtra(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }


    /**
     * Returns 0 for an unmapped path.
     */
    public int getTargetClassType(final String path) {
        RouteInfo mapped = MAPPING.get(path);
        int type = 0;
        if (mapped != null) {
            type = mapped.getClassType();
        }
        return type;
    }


    private Intent getIntent(Context context) {
        if (context == null) {
            return null;
        }
        if (MAPPING == null || MAPPING.isEmpty() || mUri == null) {
            return null;
        }
        String path = mUri.getPath();
        RouteInfo mapped = MAPPING.get(path);
        Class clazz = null;
        if (mapped != null) {
            clazz = mapped.getActivityClass();
        }
        if (clazz == null) {
            return null;
        }
        Intent intent = new Intent(context, clazz);
        Set<String> keys = mUri.getQueryParameterNames();
        if (keys != null) {

            for (String key : keys) {
                String value = mUri.getQueryParameter(key);
                intent.putExtra(key, value);
            }
        }
        if (mBundle != null) {
            // Added after the query parameters, so a bundle value replaces a query value with the
            // same key.
            intent.putExtras(mBundle);
        }
        // Written last, so it overrides any extra or query parameter using this key.
        intent.putExtra(CardRouter.ROUTER_EXTRA_PATH_KEY, path);

        // Explicit flags replace all flags; otherwise a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (mFlags > -1) {
            intent.setFlags(mFlags);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * Uses the same table as activities; the mapped class is instantiated through its public
     * no-argument constructor.
     */
    public Fragment getFragment() {
        if (MAPPING == null || MAPPING.isEmpty() || mUri == null) {
            return null;
        }
        String path = mUri.getPath();
        RouteInfo mapped = MAPPING.get(path);
        Class clazz = null;
        if (mapped != null) {
            clazz = mapped.getActivityClass();
        }
        Fragment fragment = null;
        if (clazz != null) {
            try {
                fragment = (Fragment) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Query parameters are written into this builder's own bundle, after any values
            // already put there.
            Set<String> keys = mUri.getQueryParameterNames();
            if (keys != null) {

                for (String key : keys) {
                    String value = mUri.getQueryParameter(key);
                    mBundle.putString(key, value);
                }
            }

            if (mBundle != null) {
                if (fragment != null) {
                    // Passes a copy because the next reset clears the builder's bundle, which
                    // would otherwise empty the fragment's arguments.
                    fragment.setArguments(new Bundle(mBundle));
                }
            }

        }
        return fragment;
    }

    public void showFragment(Activity activity) {
        if (activity == null) {
            return;
        }
        Fragment fragment = getFragment();
        if (fragment == null) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Added without a container view, tagged with its path so it can be found later by tag.
        ft.add(fragment, mUri.getPath());
        // Commits even after the activity has saved its state, so the change may be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
    }

    public void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = getIntent(context);
        if (intent == null) {
            return;
        }
        context.startActivity(intent);

    }

    public void start(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }
        // The host activity serves as the context and starts the intent; a detached fragment does
        // nothing.
        Intent intent = getIntent(fragment.getActivity());
        if (intent == null) {
            return;
        }
        fragment.getActivity().startActivity(intent);
    }

    /**
     * 以带返回值的方式打开
     */
    public void startActivityForResult(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = getIntent(activity);
        if (intent == null) {
            return;
        }
        // The result is delivered to this activity under the given request code.
        activity.startActivityForResult(intent, requestCode);

    }

    public void startActivityForResult(Fragment fragment, int requestCode) {
        if (fragment == null) {
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = getIntent(fragment.getActivity());
        if (intent == null) {
            return;
        }
        // Started through the fragment so that the fragment receives the result, not just its host
        // activity.
        fragment.startActivityForResult(intent, requestCode);

    }


}
