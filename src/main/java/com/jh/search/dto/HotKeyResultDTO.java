/*
 * JContent holds the words and Header.Project names their type. SearchDBHelper takes the type as a
 * separate argument when storing, so the caller joins the two.
 */
package com.jh.search.dto;

import com.jh.searchinterface.contants.SearchEnum;
import java.util.List;

/**
 * The hot words of a search type.
 */
public class HotKeyResultDTO {
    private Header Header;
    private List<HotKeyWordDTO> JContent;

    /**
     * Holds only the project, the search type that the words belong to.
     */
    public static class Header {
        private SearchEnum.SearchType Project;

        public SearchEnum.SearchType getProject() {
            return Project;
        }

        public void setProject(SearchEnum.SearchType project) {
            this.Project = project;
        }
    }

    public Header getHeader() {
        return Header;
    }

    public void setHeader(Header header) {
        this.Header = header;
    }

    public List<HotKeyWordDTO> getJContent() {
        return JContent;
    }

    public void setJContent(List<HotKeyWordDTO> jContent) {
        this.JContent = jContent;
    }
}
