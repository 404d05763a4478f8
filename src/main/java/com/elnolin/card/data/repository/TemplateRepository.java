/*
 * Forwards template previews, menu detail lookups and cart edits to a TemplateApi, passing the
 * same arguments and callback without any processing of its own. Results reach callers only
 * through the TemplateApi callbacks, never as return values. One static instance serves every
 * caller once getInstance has first run.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.TemplateApi;

import java.util.List;

/**
 * Template menus (preview, details, cart) as the template screens reach them.
 */
public class TemplateRepository {

    /**
     * Kept for the life of the process; nothing in this class clears or replaces it.
     */
    private static TemplateRepository instance;
    /**
     * Every public method delegates to this api, with no caching or argument checks.
     */
    private final TemplateApi remote;

    private TemplateRepository(TemplateApi remote) {
        this.remote = remote;
    }

    /**
     * The first call fixes the api; later calls return the same repository.
     */
    public static TemplateRepository getInstance(TemplateApi remote) {
        if (instance == null) {
            instance = new TemplateRepository(remote);
        }
        return instance;
    }

    public void previewSimpleTemplate(String dinerCount, String shopTemplateId, String entityId, String seatCode,
            TemplateApi.TemplatePreviewCallback callback) {
        remote.previewSimpleTemplate(dinerCount, shopTemplateId, entityId, seatCode, callback);
    }

    public void previewOrderTemplate(String dinerCount, String shopTemplateId, String entityId, String seatCode,
            TemplateApi.TemplatePreviewCallback callback) {
        remote.previewOrderTemplate(dinerCount, shopTemplateId, entityId, seatCode, callback);
    }

    /**
     * Unlike the two simpler previews, this one takes label info, the chosen menu ids and a sort
     * code in place of a diner count.
     */
    public void previewMenuTemplate(String shopTemplateId, String labelInfo, List<String> menuIds, String entityId,
            String seatCode, String sortCode, TemplateApi.TemplatePreviewCallback callback) {
        remote.previewMenuTemplate(shopTemplateId, labelInfo, menuIds, entityId, seatCode, sortCode, callback);
    }

    public void getMenuDetailList(String entityId, String menuIds, TemplateApi.MenuDetailCallback callback) {
        remote.getMenuDetailList(entityId, menuIds, callback);
    }

    /**
     * The cart forms arrive as one string and are passed on as they are, with no parsing here.
     */
    public void modifyCartList(String cartFormList, String entityId, String orderId, String seatCode,
            TemplateApi.CartModifyCallback callback) {
        remote.modifyCartList(cartFormList, entityId, orderId, seatCode, callback);
    }
}
