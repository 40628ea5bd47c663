/*
 * Checked exception that carries no message and no cause.
 */
package com.galvelio.mobile.newarchitecture.domain.utils.exceptions;

public class InternetMissingConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public InternetMissingConnectionException() { }
}
