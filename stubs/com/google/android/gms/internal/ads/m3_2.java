/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedList;

import adcore.ResponseRecord;

public class m3_2 {
    public final LinkedList<ResponseRecord> t = new LinkedList<>();
}
