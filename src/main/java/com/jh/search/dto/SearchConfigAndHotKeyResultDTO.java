package com.jh.search.dto;

/**
 * The app's search settings and the hot words of the asked type.
 */
public class SearchConfigAndHotKeyResultDTO {
    private SearchConfigSettingsDTO AppSearchSettings;
    private HotKeyResultDTO HotWords;

    public SearchConfigSettingsDTO getAppSearchSettings() {
        return AppSearchSettings;
    }

    public void setAppSearchSettings(SearchConfigSettingsDTO appSearchSettings) {
        this.AppSearchSettings = appSearchSettings;
    }

    public HotKeyResultDTO getHotWords() {
        return HotWords;
    }

    public void setHotWords(HotKeyResultDTO hotWords) {
        this.HotWords = hotWords;
    }
}
