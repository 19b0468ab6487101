/*
 * Empty serializable type with no fields, so instances carry no data.
 */
package io.dcloud.H591BDE87.bean.kpi;

import java.io.Serializable;

public class LookRankingListBean implements Serializable {
}
