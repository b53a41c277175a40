/*
 * Declares an empty public class with no members.
 */
package com.aldaRel;

public class WebServiceItem2 {
}
