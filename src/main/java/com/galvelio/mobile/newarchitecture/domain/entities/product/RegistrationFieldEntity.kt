/*
 * Holds one registration field as name, value, type and label, each of which may be null.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class RegistrationFieldEntity(val name: String?, val value: String?, val type: String?, val label: String?)
