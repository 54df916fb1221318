/*
 * Gathers enums keyed by integer codes on top of RequestCategories, so callers reach both sets
 * through one type. CommentType and DiamondType each map a constant to its code and back. Both
 * reverse lookups fall back to a default instead of failing, so an unknown code never throws.
 */
package com.sollevan.ok.constants;

import app.answer.RequestCategories;

/**
 * The club's enums as the earlier screens name them. Gender, RequestType and the others of the
 * same name are RequestCategories' own (member types are inherited); the enums below are its
 * enums under the earlier names, with the same codes.
 */
public class DiamondConstants extends RequestCategories {

    public enum MapType {
        LIST, NORMAL, TRAFFIC, SATELLITE, TERRAIN
    }

    public enum AgreementPointType {
        Earn, Take
    }

    public enum ListType {
        SEND, SHOW
    }

    /**
     * What a comment is about: a news item (3), a joint venture (1) or a service (2).
     */
    public enum CommentType {
        News(3),
        JointVenture(1),
        SLA(2);

        /**
         * This code is fixed per constant, and fromValue below has to be kept in step with it when
         * a constant is added.
         */
        final int value;

        CommentType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Anything other than 2 or 3 gives JointVenture.
         */
        public static CommentType fromValue(int value) {
            // For example, fromValue(5) and fromValue(1) both give JointVenture, so the result
            // cannot tell code 1 apart from an unknown code.
            switch (value) {
                case 2:
                    return SLA;
                case 3:
                    return News;
                default:
                    return JointVenture;
            }
        }
    }

    /**
     * Membership tiers by code: blue 1, bronze 2, silver 3, gold 4, black 5.
     */
    public enum DiamondType {
        BLUE(1), BRONZ(2), SILVER(3), GOLD(4), BLACK(5);

        final int code;

        DiamondType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        /**
         * Unknown codes give BLUE.
         */
        public static DiamondType fromCode(int code) {
            // This is a linear scan over the five constants. For example, fromCode(4) stops at
            // GOLD, while fromCode(0) matches nothing and falls through.
            for (DiamondType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return BLUE;
        }
    }
}
