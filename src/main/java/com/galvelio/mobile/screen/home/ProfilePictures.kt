package com.galvelio.mobile.screen.home

import com.facebook.login.widget.ProfilePictureView

/** The shells set the avatar's Facebook profile id through the setter form. */
internal fun ProfilePictureView.setProfileId(id: String?) { profileId = id }
