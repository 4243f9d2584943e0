/*
 * Declares an empty class that holds no fields or methods.
 */
package com.pelridex.data.documentary.form;

public class FrmTableOtherField  {
}
