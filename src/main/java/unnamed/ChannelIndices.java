/*
 * Integer channel codes kept as plain interface constants; the two handlers here put
 * PROFILE_CHANNEL and PAYMENT_CHANNEL under "app_channel_index" when they build their web view
 * fragments.
 */
package unnamed;

public interface ChannelIndices {
    /**
     * Marks the absence of a channel; every other code here is zero or greater.
     */
    int NO_CHANNEL = -1;
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    /**
     * The numbering skips 14 to 30, 42 and 50, so the codes are not contiguous.
     */
    int PROFILE_CHANNEL = 31;
    int CODE_32 = 32;
    int PAYMENT_CHANNEL = 33;
    int CODE_34 = 34;
    int CODE_35 = 35;
    int CODE_36 = 36;
    int CODE_37 = 37;
    int CODE_38 = 38;
    int CODE_39 = 39;
    int CODE_40 = 40;
    int CODE_41 = 41;
    int CODE_43 = 43;
    int CODE_44 = 44;
    int CODE_45 = 45;
    int CODE_46 = 46;
    int CODE_47 = 47;
    int CODE_48 = 48;
    int CODE_49 = 49;
    int CODE_51 = 51;
    int CODE_52 = 52;
    int CODE_53 = 53;
    int CODE_54 = 54;
    int CODE_55 = 55;
    int CODE_56 = 56;
    int CODE_57 = 57;
    int CODE_58 = 58;
    int CODE_59 = 59;
}
