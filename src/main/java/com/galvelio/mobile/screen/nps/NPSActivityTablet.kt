/*
 * A subclass with no overrides, so createTabletIntent starts the same NPS flow under a separate
 * component.
 */
package com.galvelio.mobile.screen.nps

class NPSActivityTablet : NPSActivity()
