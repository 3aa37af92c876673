/*
 * Declares an empty class with no fields or methods.
 */
package br.com.norrorex.makaduevento.sbacvsp.Util;

public class GroupBy {
}
