package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The cart lines of one menu kind.
 */
public class KindUserCart implements Serializable {
    private KindVo kindVo;
    private List<CartVo> cartVoList;

    public KindVo getKindVo() { return kindVo; }
    public List<CartVo> getCartVoList() { return cartVoList; }

    /**
     * The kind; menuCounts maps a menu name to the number of portions that the kind requires.
     */
    public static class KindVo implements Serializable {
        private String kindMenuId;
        private String name;
        private boolean require;
        private HashMap<String, Integer> menuCounts;

        public String getKindMenuId() { return kindMenuId; }
        public String getName() { return name; }
        public boolean isRequire() { return require; }
        public HashMap<String, Integer> getMenuCounts() { return menuCounts; }
    }
}
