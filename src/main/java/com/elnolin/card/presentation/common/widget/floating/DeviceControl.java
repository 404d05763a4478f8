/*
 * Static helper that switches an HTTP proxy on and off and saves the switch as "open:ip:port" or
 * "close:ip:port" in a UserConfigStore. open checks the port, saves the state and then sets the
 * proxy. close rewrites the prefix to "close", keeps the ip and port, and clears the proxy. isOpen
 * and getStateParts only read the saved string.
 */
package com.elnolin.card.presentation.common.widget.floating;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.module.error.HttpManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备控制类
 */

public class DeviceControl {
    // 代理设置
    private static HttpManager deviceManager = HttpManager.getInstance();
    // 保存的状态，格式为 open/close:ip:port
    private static UserConfigStore stateStore = RepositoryFactory.createUserConfigStore();

    /**
     * 是不是已打开状态
     */
    public static boolean isOpen() {
        String s = stateStore.getState();
        // A saved "close:..." state, or any value not starting with "open", returns false.
        return s.startsWith("open");
    }

    /**
     * 端口为数字时保存打开状态并设置代理
     */
    public static boolean open(String ip, String port) {
        try {
            // For example "8080" matches, while "80a" or "" fails and returns false before the
            // state is touched. A digit string beyond int range makes Integer.valueOf throw, which
            // is caught and returns false.
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(port);
            if (!matcher.matches())
                return false;
            stateStore.setState("open:" + ip + ":" + port);
            deviceManager.setProxy(ip, Integer.valueOf(port));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 关闭
     */
    public static boolean close() {
        try {
            String state = stateStore.getState();
            if (state.startsWith("open")) {
                // "open:host:8080" splits into ["open", "host", "8080"]. With fewer than three
                // parts, neither the state nor the proxy changes, yet the method still returns
                // true.
                String[] split = state.split(":");
                if (split.length >= 3) {
                    stateStore.setState("close:" + split[1] + ":" + split[2]);
                    deviceManager.clearProxy();
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * [command ip port] 返回这3个
     */
    public static String[] getStateParts() {
        // Index 0 is "open" or "close", index 1 the ip and index 2 the port, for a state written
        // by open or close.
        String state = stateStore.getState();
        return state.split(":");
    }
}
