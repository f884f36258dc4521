package com.jh.searchinterface.contants;

/**
 * The kinds of search the search component offers; the value is the type of mainSearchConfig.xml
 * and of the history kept on the device.
 */
public class SearchEnum {

    public enum SearchType {
        UnAvailable(-1), All(0), Store(1), Mall(2), News(3), Elevator(4);

        private final int value;

        SearchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type of a value; UnAvailable when none has it. */
        public static SearchType valueOf(int value) {
            for (SearchType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UnAvailable;
        }
    }
}
