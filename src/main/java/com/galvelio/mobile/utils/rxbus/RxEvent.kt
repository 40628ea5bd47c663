package com.galvelio.mobile.utils.rxbus

/*
All classes that want to use the rx event bus class extend from this class to pass that class around the application as an event
 */
sealed class RxEvent
