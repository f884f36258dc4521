/*
 * Builds the JSON strings that RePlayUtil passes to CloudEyeAPI.ControlReplay to resume or pause
 * one replay. Each wraps the replay id, a fixed command value 2 and a four-int parameter array in
 * ControlParam for Gson.
 */
package com.pelmedor.guardian.transcoder;

import com.google.gson.Gson;

public class ReplayControl {

    /**
     * Created on first use and shared by both builders.
     */
    private static Gson gson;

    private ReplayControl() {
    }

    /***
     *播放
     */
    public static String replay_play(int channel, int ReplayId) {
        if (gson == null) {
            gson = new Gson();
        }
//      Params：[0]：通道启用标志 [1]：通道号 [2]：控制命令 0 play 1 pause [3]：0
        int[] params = new int[]{1, channel, 0, 0};
        ControlParam controlParam = new ControlParam(ReplayId, 2, params);
        return gson.toJson(controlParam);
    }

    /***
     *暂停
     */
    public static String replay_pause(int channel, int ReplayId) {
        if (gson == null) {
            gson = new Gson();
        }
        // Same layout as replay_play with 1 in the command slot, so channel 3 gives {1, 3, 1, 0}.
        int[] params = new int[]{1, channel, 1, 0};
        ControlParam controlParam = new ControlParam(ReplayId, 2, params);
        return gson.toJson(controlParam);
    }

    static class ControlParam {

        /**
         * Field names stay capitalised because Gson uses them as the JSON keys.
         */
        private int ReplayId;
        private int Cmd;
        private int[] Params;

        public ControlParam(int replayId, int cmd, int[] params) {
            ReplayId = replayId;
            Cmd = cmd;
            Params = params;
        }
    }

}
