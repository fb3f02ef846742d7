/*
 * The splash images shown before the game: by logoType the channel logo (0), the company logo (1)
 * or both (2), from the assets folder GameConfig/, followed by the game's own images (asset paths;
 * null for none).
 */
package com.garlatra.ycsdk.gameinfo;

import java.util.ArrayList;
import java.util.List;

public class GameSplashInfo {

    private static final String CHANNEL_LOGO = "GameConfig/yc_channel_logo.png";
    private static final String COMPANY_LOGO = "GameConfig/yc_company_logo.png";

    private final List<String> splashImageList = new ArrayList<>();

    public GameSplashInfo(int logoType, List<String> gameSplashImages) {
        if (logoType == 0 || logoType == 2) {
            splashImageList.add(CHANNEL_LOGO);
        }
        if (logoType == 1 || logoType == 2) {
            splashImageList.add(COMPANY_LOGO);
        }
        if (gameSplashImages != null) {
            splashImageList.addAll(gameSplashImages);
        }
    }

    public boolean getIsHasSplash() {
        return !splashImageList.isEmpty();
    }

    public List<String> getSplashImageList() {
        return splashImageList;
    }

    /**
     * Seconds that each image stays on screen.
     */
    public int getSeconds() {
        return 2;
    }
}
