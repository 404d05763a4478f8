/*
 * Captures where a set of views sit on screen and how big they are, so those bounds can travel to
 * another activity inside an intent. The options object holds the launching activity and the
 * views. captureViewAttrs must run before getViewAttrs returns anything, and it needs the views
 * already laid out, otherwise their sizes are zero. Each captured entry is a small parcelable
 * record keyed by view id, which the receiving side looks up in its own layout.
 */
package com.elnolin.card.presentation.common.widget.easytransition;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions {

    private Activity activity;

    /**
     * Null until captureViewAttrs runs. Each capture rebuilds it from scratch, with one entry per
     * view in the same order as views.
     */
    private ArrayList<ViewAttrs> viewAttrs;

    private View[] views;


    public EasyTransitionOptions(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    public static EasyTransitionOptions create(Activity activity, View... views) {
        return new EasyTransitionOptions(activity, views);
    }

    public void captureViewAttrs() {
        // With no views the previous list is kept as it is, so getViewAttrs stays null if nothing
        // was ever captured.
        if (null == views) {
            return;
        }
        viewAttrs = new ArrayList<>();
        for (View view : views) {
            int[] location = new int[2];
            // These are screen coordinates rather than parent-relative ones, so the launching and
            // started activities compare positions in one coordinate space.
            view.getLocationOnScreen(location);
            viewAttrs.add(new ViewAttrs(view.getId(),
                    location[0],
                    location[1],
                    view.getWidth(),
                    view.getHeight()
            ));
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public ArrayList<ViewAttrs> getViewAttrs() {
        return viewAttrs;
    }


    public static class ViewAttrs implements Parcelable {
        public int viewId;
        public float left;
        public float top;
        public float width;
        public float height;

        public ViewAttrs(int viewId, float left, float top, float width, float height) {
            this.viewId = viewId;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.viewId);
            dest.writeFloat(this.left);
            dest.writeFloat(this.top);
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
        }

        protected ViewAttrs(Parcel in) {
            this.viewId = in.readInt();
            this.left = in.readFloat();
            this.top = in.readFloat();
            this.width = in.readFloat();
            this.height = in.readFloat();
        }

        /**
         * Lets getParcelableArrayListExtra rebuild the list of records in the receiving activity.
         */
        public static final Parcelable.Creator<ViewAttrs> CREATOR = new Parcelable.Creator<ViewAttrs>() {

            @Override
            public ViewAttrs createFromParcel(Parcel source) {
                return readFromParcel(source);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return newArrayOf(size);
            }

            public ViewAttrs readFromParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            public ViewAttrs[] newArrayOf(int size) {
                return new ViewAttrs[size];
            }
        };
    }


}
