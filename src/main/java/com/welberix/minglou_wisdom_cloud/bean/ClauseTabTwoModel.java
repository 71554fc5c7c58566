/*
 * Carries one private int, clauseNum, and no accessor methods.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class ClauseTabTwoModel {

    private int clauseNum;
}
