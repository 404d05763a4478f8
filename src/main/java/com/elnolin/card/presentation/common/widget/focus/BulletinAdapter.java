/*
 * Base adapter for BulletinView: subclasses build one view per position, while the base reports
 * the count, which is zero for a null list, and inflates layouts. The inflater is taken once from
 * the given context.
 */
package com.elnolin.card.presentation.common.widget.focus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BulletinAdapter<T> {

    protected List<T> items;
    private LayoutInflater inflater;

    public BulletinAdapter(Context context, List<T> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * 获得item的大小
     *
     * @return int 大小
     */
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取item的view
     */
    public abstract View getView(int position);

    /**
     * 配置布局Xml
     *
     * @param layoutId xml的id
     */
    protected View inflateLayout(int layoutId) {
        // With a null root, the layout_ attributes on the layout's root element are not applied to
        // the returned view.
        return inflater.inflate(layoutId, null);
    }
}
