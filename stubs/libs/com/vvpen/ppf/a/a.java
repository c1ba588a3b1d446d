/*
 * Stand-in for the com.vvpen.ppf mapper library, which no registry serves (see the README): a plain
 * serializable base class (the app's Manage extends it).
 */
package com.vvpen.ppf.a;

import java.io.Serializable;

public class a implements Serializable {
}
