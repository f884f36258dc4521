/*
 * Holds a response as plain data: a result code, a message and a list of DataBean entries. Each
 * entry describes one form field with its label, type, text and value, option lists, attached
 * files, photo and signature fields, store fields and nested rule objects. Every member is a
 * private field with a getter and a setter and no logic, so any checking of values, the code
 * included, happens in the callers. Nested static classes hold the structured parts: files, keyed
 * options, a receive-type block and a limit-rule block with two sub-rules.
 */
package com.jh.autoconfigcomponent.network.bean;

import com.jh.autoconfigcomponent.bean.InspectControlBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import java.util.List;

/**
 * The fields (sub-items) of an inspection form, or a store's basic data shown as a form block; code 200 means found.
 */
public class ExamineSubitemBean {
    /**
     * A primitive, so it reads 0 until set and is never null; a bean that was never filled
     * therefore never has code 200.
     */
    private int code;
    /**
     * null when no message was given.
     */
    private String message;
    /**
     * Entries stay in the order they were set; this is null rather than empty when none were
     * given, so callers must check before iterating.
     */
    private List<DataBean> data;

    /**
     * One form field: its display text, its value and option state, its files and photo fields,
     * and its rule objects.
     */
    public static class DataBean {
        private String id;
        private String label;
        /**
         * Kept as a string; nothing here limits it to a fixed set, so any value is held as it
         * came.
         */
        private String type;
        /**
         * Helper texts of the field; may be null.
         */
        private List<String> helpers;
        private String text;
        private String value;
        /**
         * check, hidden and ifHasRadio are primitives and read false until set.
         */
        private boolean check;
        private boolean hidden;
        private boolean ifHasRadio;
        /**
         * optionLabels and optionLabelsCheck are separate lists, and nothing here keeps them the
         * same length, so code pairing them by index must check both sizes.
         */
        private List<String> optionLabels;
        /**
         * Elements are boxed Booleans and may be null, so unboxing one can throw a
         * NullPointerException.
         */
        private List<Boolean> optionLabelsCheck;
        /**
         * Each option keeps its key, name and selected flag in one object, unlike the two parallel
         * lists above.
         */
        private List<OptionlabelsTwo> optionSelectInspect;
        /**
         * The field's attachments; null when none were set.
         */
        private List<FileBean> files;
        /**
         * Primitive, false until set; photoModel and photoScene are plain strings that may be
         * null.
         */
        private boolean photoGuide;
        private String photoModel;
        private String photoScene;
        /**
         * Typed with FiveVideoStartParam.PhotoGuideObj, so this bean depends on the module that
         * declares it.
         */
        private FiveVideoStartParam.PhotoGuideObj photoGuideObj;
        /**
         * photoStatus and selectOptionsStatus are ints and read 0 until set.
         */
        private int photoStatus;
        private int selectOptionsStatus;
        /**
         * Both signature fields are strings; the date is stored as text and not parsed here.
         */
        private String signatureUrl;
        private String signatureDate;
        /**
         * Store id and address as strings, null until set.
         */
        private String storeId;
        private String storeAddress;
        /**
         * null unless set, and each of its two sub-rules may be null too, so readers must check
         * every level.
         */
        private LimitRuleBean limitRule;
        private HasreceivetypeBean hasreceivetype;
        /**
         * Reuses the photo type of the ResCheckControl response.
         */
        private List<ResCheckControl.CheckBean.PhotoBean> selfInspection;
        /**
         * Reuses InspectControlBean.CurrBean rather than a type of its own.
         */
        private InspectControlBean.CurrBean currBean;

        /**
         * One attachment: every field is a string that may be null.
         */
        public static class FileBean {
            private String fileUrl;
            private String fileName;
            private String fileType;
            private String attachmentId;
            /**
             * Held apart from fileUrl; a FileBean may have either, both or neither set.
             */
            private String videoUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrlValue) {
                this.fileUrl = fileUrlValue;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileNameValue) {
                this.fileName = fileNameValue;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileTypeValue) {
                this.fileType = fileTypeValue;
            }

            public String getAttachmentId() {
                return attachmentId;
            }

            public void setAttachmentId(String attachmentIdValue) {
                this.attachmentId = attachmentIdValue;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrlValue) {
                this.videoUrl = videoUrlValue;
            }
        }

        /**
         * One selectable option with a key, a display name and a selected flag that is false until
         * set.
         */
        public static class OptionlabelsTwo {
            private String key;
            private String name;
            private boolean selected;

            public String getKey() {
                return key;
            }

            public void setKey(String keyValue) {
                this.key = keyValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String nameValue) {
                this.name = nameValue;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selectedValue) {
                this.selected = selectedValue;
            }
        }

        /**
         * Its two booleans have get-style getters (getHasReciveChoose, getImgeHasShow) rather than
         * the is-style getters used by DataBean.
         */
        public static class HasreceivetypeBean {
            private String checkid;
            private boolean hasReciveChoose;
            private String hasvalue;
            private boolean imgeHasShow;

            public String getCheckid() {
                return checkid;
            }

            public void setCheckid(String checkid) {
                this.checkid = checkid;
            }

            public boolean getHasReciveChoose() {
                return hasReciveChoose;
            }

            public void setHasReciveChoose(boolean hasReciveChooseValue) {
                this.hasReciveChoose = hasReciveChooseValue;
            }

            public String getHasvalue() {
                return hasvalue;
            }

            public void setHasvalue(String hasvalueValue) {
                this.hasvalue = hasvalueValue;
            }

            public boolean getImgeHasShow() {
                return imgeHasShow;
            }

            public void setImgeHasShow(boolean imgeHasShowValue) {
                this.imgeHasShow = imgeHasShowValue;
            }
        }

        /**
         * Holds two sub-rules of the same shape: a takeDffect flag, one satisfy entry and a
         * finalyType list.
         */
        public static class LimitRuleBean {
            private PhotoReadOnlyBean photoReadOnly;
            private OptionsHideBean optionsHide;

            /**
             * Declares its own FinalyTypeBean, so this nested type and the one in OptionsHideBean
             * are different types even though their fields are the same.
             */
            public static class PhotoReadOnlyBean {
                /**
                 * Primitive, false until set.
                 */
                private boolean takeDffect;
                /**
                 * A single entry of the same type as the items of finalyType.
                 */
                private FinalyTypeBean satisfy;
                private List<FinalyTypeBean> finalyType;

                public static class FinalyTypeBean {
                    private String text;
                    private String value;
                    private String type;

                    public String getText() {
                        return text;
                    }

                    public void setText(String textValue) {
                        this.text = textValue;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String valueValue) {
                        this.value = valueValue;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String typeValue) {
                        this.type = typeValue;
                    }
                }

                public boolean isTakeDffect() {
                    return takeDffect;
                }

                public void setTakeDffect(boolean takeDffectValue) {
                    this.takeDffect = takeDffectValue;
                }

                public FinalyTypeBean getSatisfy() {
                    return satisfy;
                }

                public void setSatisfy(FinalyTypeBean satisfyValue) {
                    this.satisfy = satisfyValue;
                }

                /**
                 * Returns the held list itself, not a copy; null when unset, which is a different
                 * state from an empty list.
                 */
                public List<FinalyTypeBean> getFinalyType() {
                    return finalyType;
                }

                public void setFinalyType(List<FinalyTypeBean> finalyTypeValue) {
                    this.finalyType = finalyTypeValue;
                }
            }

            /**
             * Built like PhotoReadOnlyBean but with its own nested classes.
             */
            public static class OptionsHideBean {
                private boolean takeDffect;
                private FinalyTypeBean satisfy;
                private List<FinalyTypeBean> finalyType;

                /**
                 * Because this class is declared again, an object of one sub-rule's FinalyTypeBean
                 * cannot be passed to the other's setters; its fields must be copied across.
                 */
                public static class FinalyTypeBean {
                    private String text;
                    private String value;
                    private String type;

                    public String getText() {
                        return text;
                    }

                    public void setText(String textValue) {
                        this.text = textValue;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String valueValue) {
                        this.value = valueValue;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String typeValue) {
                        this.type = typeValue;
                    }
                }

                public boolean isTakeDffect() {
                    return takeDffect;
                }

                public void setTakeDffect(boolean takeDffectValue) {
                    this.takeDffect = takeDffectValue;
                }

                public FinalyTypeBean getSatisfy() {
                    return satisfy;
                }

                public void setSatisfy(FinalyTypeBean satisfyValue) {
                    this.satisfy = satisfyValue;
                }

                public List<FinalyTypeBean> getFinalyType() {
                    return finalyType;
                }

                public void setFinalyType(List<FinalyTypeBean> finalyTypeValue) {
                    this.finalyType = finalyTypeValue;
                }
            }

            /**
             * Returns the held object, not a copy, so changes made through it show in this bean.
             */
            public PhotoReadOnlyBean getPhotoReadOnly() {
                return photoReadOnly;
            }

            public void setPhotoReadOnly(PhotoReadOnlyBean photoReadOnlyValue) {
                this.photoReadOnly = photoReadOnlyValue;
            }

            public OptionsHideBean getOptionsHide() {
                return optionsHide;
            }

            public void setOptionsHide(OptionsHideBean optionsHideValue) {
                this.optionsHide = optionsHideValue;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String idValue) {
            this.id = idValue;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String labelValue) {
            this.label = labelValue;
        }

        public String getType() {
            return type;
        }

        public void setType(String typeValue) {
            this.type = typeValue;
        }

        public List<String> getHelpers() {
            return helpers;
        }

        public void setHelpers(List<String> helpersValue) {
            this.helpers = helpersValue;
        }

        public String getText() {
            return text;
        }

        public void setText(String textValue) {
            this.text = textValue;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String valueValue) {
            this.value = valueValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean checkValue) {
            this.check = checkValue;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hiddenValue) {
            this.hidden = hiddenValue;
        }

        public boolean isIfHasRadio() {
            return ifHasRadio;
        }

        public void setIfHasRadio(boolean ifHasRadioValue) {
            this.ifHasRadio = ifHasRadioValue;
        }

        /**
         * Returns the held list itself, so adding to or removing from it changes this bean.
         */
        public List<String> getOptionLabels() {
            return optionLabels;
        }

        public void setOptionLabels(List<String> optionLabelsValue) {
            this.optionLabels = optionLabelsValue;
        }

        public List<Boolean> getOptionLabelsCheck() {
            return optionLabelsCheck;
        }

        public void setOptionLabelsCheck(List<Boolean> optionLabelsCheckValue) {
            this.optionLabelsCheck = optionLabelsCheckValue;
        }

        public List<OptionlabelsTwo> getOptionSelectInspect() {
            return optionSelectInspect;
        }

        public void setOptionSelectInspect(List<OptionlabelsTwo> optionSelectInspectValue) {
            this.optionSelectInspect = optionSelectInspectValue;
        }

        public List<FileBean> getFiles() {
            return files;
        }

        /**
         * Stores the given list itself; later changes to that list show here.
         */
        public void setFiles(List<FileBean> filesValue) {
            this.files = filesValue;
        }

        public boolean isPhotoGuide() {
            return photoGuide;
        }

        public void setPhotoGuide(boolean photoGuideValue) {
            this.photoGuide = photoGuideValue;
        }

        public String getPhotoModel() {
            return photoModel;
        }

        public void setPhotoModel(String photoModelValue) {
            this.photoModel = photoModelValue;
        }

        public String getPhotoScene() {
            return photoScene;
        }

        public void setPhotoScene(String photoSceneValue) {
            this.photoScene = photoSceneValue;
        }

        public FiveVideoStartParam.PhotoGuideObj getPhotoGuideObj() {
            return photoGuideObj;
        }

        public void setPhotoGuideObj(FiveVideoStartParam.PhotoGuideObj photoGuideObjValue) {
            this.photoGuideObj = photoGuideObjValue;
        }

        /**
         * 0 until set; no range is enforced.
         */
        public int getPhotoStatus() {
            return photoStatus;
        }

        public void setPhotoStatus(int photoStatusValue) {
            this.photoStatus = photoStatusValue;
        }

        public int getSelectOptionsStatus() {
            return selectOptionsStatus;
        }

        public void setSelectOptionsStatus(int selectOptionsStatusValue) {
            this.selectOptionsStatus = selectOptionsStatusValue;
        }

        public String getSignatureUrl() {
            return signatureUrl;
        }

        public void setSignatureUrl(String signatureUrlValue) {
            this.signatureUrl = signatureUrlValue;
        }

        public String getSignatureDate() {
            return signatureDate;
        }

        public void setSignatureDate(String signatureDateValue) {
            this.signatureDate = signatureDateValue;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeIdValue) {
            this.storeId = storeIdValue;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddressValue) {
            this.storeAddress = storeAddressValue;
        }

        public LimitRuleBean getLimitRule() {
            return limitRule;
        }

        public void setLimitRule(LimitRuleBean limitRuleValue) {
            this.limitRule = limitRuleValue;
        }

        public HasreceivetypeBean getHasreceivetype() {
            return hasreceivetype;
        }

        public void setHasreceivetype(HasreceivetypeBean hasreceivetypeValue) {
            this.hasreceivetype = hasreceivetypeValue;
        }

        public List<ResCheckControl.CheckBean.PhotoBean> getSelfInspection() {
            return selfInspection;
        }

        public void setSelfInspection(List<ResCheckControl.CheckBean.PhotoBean> selfInspectionValue) {
            this.selfInspection = selfInspectionValue;
        }

        public InspectControlBean.CurrBean getCurrBean() {
            return currBean;
        }

        public void setCurrBean(InspectControlBean.CurrBean currBeanValue) {
            this.currBean = currBeanValue;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int codeValue) {
        this.code = codeValue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String messageValue) {
        this.message = messageValue;
    }

    /**
     * May be null; see the data field.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list; nothing is merged with earlier entries.
     */
    public void setData(List<DataBean> dataValue) {
        this.data = dataValue;
    }
}
