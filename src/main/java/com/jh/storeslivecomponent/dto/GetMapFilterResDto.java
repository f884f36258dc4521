/*
 * Holds the filter tree returned for the store map. Each of the two groups holds sections
 * (TypeList), and each section holds choices (SubItems). There are no setters, so only a parser
 * that writes the private fields directly can fill these objects. Missing lists and strings stay
 * null, and missing flags read false.
 */
package com.jh.storeslivecomponent.dto;

import java.util.List;

/**
 * The store-map filter configuration: two groups, the stores' online states (OnLineStatus) and
 * their business types (BusinessType), each made of sections (TypeList) of choices (SubItems).
 */
public class GetMapFilterResDto {
    private TypeList.OnLineStatus OnLineStatus;
    /**
     * Uses the same group type as OnLineStatus, so both groups share one shape and one parser
     * mapping.
     */
    private TypeList.OnLineStatus BusinessType;

    public TypeList.OnLineStatus getOnLineStatus() {
        return OnLineStatus;
    }

    public TypeList.OnLineStatus getBusinessType() {
        return BusinessType;
    }

    /** A section of a group. */
    public static class TypeList {
        private String Type;
        private String SectionName;
        private String SectionIcon;
        /**
         * Whether the section is shown; a missing value reads false.
         */
        private boolean Ishow;
        private boolean IshowSectionTitle;
        /**
         * May be null when the section has no choices.
         */
        private List<SubItems> SubItems;

        public String getType() {
            return Type;
        }

        public String getSectionName() {
            return SectionName;
        }

        public String getSectionIcon() {
            return SectionIcon;
        }

        public boolean getIshow() {
            return Ishow;
        }

        public boolean getIshowSectionTitle() {
            return IshowSectionTitle;
        }

        public List<GetMapFilterResDto.SubItems> getSubItems() {
            return SubItems;
        }

        /** A filter group: its code, name, pictures, whether it is chosen and its sections. */
        public static class OnLineStatus {
            private String Code;
            private String Name;
            private String ImageIcon;
            private String ImageUrl;
            private boolean Selected;
            private String IsSwitch;
            /**
             * May be null when the group has no sections.
             */
            private List<TypeList> TypeList;

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }

            public String getImageIcon() {
                return ImageIcon;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public boolean getSelected() {
                return Selected;
            }

            /** "1": the map shows the big picture of a chosen type. */
            public String getIsSwitch() {
                return IsSwitch;
            }

            public List<GetMapFilterResDto.TypeList> getTypeList() {
                return TypeList;
            }
        }
    }

    /** One choice: its code(s), name, pictures on the list and the map, detail and search codes. */
    public static class SubItems {
        private String Code;
        private String Name;
        private String ImageUrl;
        private String ImageMapUrl;
        private String ImageBigIconMap;
        private String ImageIcon;
        private String ImageIconMap;
        private String Detail;
        private String SearchCode;
        private boolean Ishow;
        private boolean Selected;

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getImageMapUrl() {
            return ImageMapUrl;
        }

        public String getImageBigIconMap() {
            return ImageBigIconMap;
        }

        public String getImageIcon() {
            return ImageIcon;
        }

        public String getImageIconMap() {
            return ImageIconMap;
        }

        public String getDetail() {
            return Detail;
        }

        public String getSearchCode() {
            // A null SearchCode reads as "", unlike the other strings here, which can come back
            // null.
            return SearchCode == null ? "" : SearchCode;
        }

        public boolean getIshow() {
            return Ishow;
        }

        public boolean getSelected() {
            return Selected;
        }
    }
}
