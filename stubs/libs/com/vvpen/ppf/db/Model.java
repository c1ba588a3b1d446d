/*
 * Stand-in for the com.vvpen.ppf mapper library, which no registry serves (see the README): the
 * base class of the entities that SimpleDAO stores.
 */
package com.vvpen.ppf.db;

public class Model {
}
