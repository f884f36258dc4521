package com.jh.einforinterface.constants.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells which store levels (operate types) are entities of the newer entity-information service
 * (pharmacies, medical devices, elevators) and which entity-type code each has. Levels not named
 * here are food stores, handled by the older store services.
 */
public class CheckBusinessType {

    /** Level id of a retail pharmacy. */
    public static final String LEVEL_PHARMACY_RETAIL = "6a1f0c2e-5b3d-4e71-9c2a-000000000101";
    /** Level id of a wholesale pharmacy. */
    public static final String LEVEL_PHARMACY_WHOLESALE = "6a1f0c2e-5b3d-4e71-9c2a-000000000102";
    /** Level id of a medical-device business. */
    public static final String LEVEL_MEDICAL_DEVICE = "6a1f0c2e-5b3d-4e71-9c2a-000000000103";
    /** Level id of an elevator-using unit. */
    public static final String LEVEL_ELEVATOR_USE = "6a1f0c2e-5b3d-4e71-9c2a-000000000104";
    /** Level id of an elevator-maintenance unit. */
    public static final String LEVEL_ELEVATOR_MAINTENANCE = "6a1f0c2e-5b3d-4e71-9c2a-000000000105";

    public static final String CODE_PHARMACY_RETAIL = "PharmacyRetail";
    public static final String CODE_PHARMACY_WHOLESALE = "PharmacyWholesale";
    public static final String CODE_MEDICAL_DEVICE = "MedicalDevice";
    public static final String CODE_ELEVATOR_USE = "ElevatorUse";
    public static final String CODE_ELEVATOR_MAINTENANCE = "ElevatorMaintenance";

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put(LEVEL_PHARMACY_RETAIL, CODE_PHARMACY_RETAIL);
        TYPES.put(LEVEL_PHARMACY_WHOLESALE, CODE_PHARMACY_WHOLESALE);
        TYPES.put(LEVEL_MEDICAL_DEVICE, CODE_MEDICAL_DEVICE);
        TYPES.put(LEVEL_ELEVATOR_USE, CODE_ELEVATOR_USE);
        TYPES.put(LEVEL_ELEVATOR_MAINTENANCE, CODE_ELEVATOR_MAINTENANCE);
    }

    private static String key(String levelId) {
        return levelId == null ? null : levelId.trim().toLowerCase();
    }

    /** True when the level is an entity of the newer service. */
    public static boolean isHaveType(String levelId) {
        return levelId != null && TYPES.containsKey(key(levelId));
    }

    /** The entity-type code of the level, or "" when the level is a food store. */
    public static String checkType(String levelId) {
        String code = levelId == null ? null : TYPES.get(key(levelId));
        return code == null ? "" : code;
    }

    /** True when the level needs a licensed pharmacist (the pharmacies). */
    public static boolean isHavePharmacistType(String levelId) {
        String code = checkType(levelId);
        return CODE_PHARMACY_RETAIL.equals(code) || CODE_PHARMACY_WHOLESALE.equals(code);
    }
}
