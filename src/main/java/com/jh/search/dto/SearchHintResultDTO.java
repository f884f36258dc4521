package com.jh.search.dto;

import java.util.List;

/**
 * The completions of the typed search word.
 */
public class SearchHintResultDTO {
    private List<SearchHintDTO> Jcontent;

    public List<SearchHintDTO> getJcontent() {
        return Jcontent;
    }

    public void setJcontent(List<SearchHintDTO> jcontent) {
        this.Jcontent = jcontent;
    }
}
