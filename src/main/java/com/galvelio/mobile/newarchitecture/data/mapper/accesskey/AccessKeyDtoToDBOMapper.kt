package com.galvelio.mobile.newarchitecture.data.mapper.accesskey

import api.dto2.AccessKeyDTO
import com.galvelio.database.accesskey.AccessKeyDBO

/** An access key from the server as the row the access-key DAO stores: through the entity, so the same defaults hold. */
object AccessKeyDtoToDBOMapper {

    fun map(accessKeyDTO: AccessKeyDTO): AccessKeyDBO =
        AccessKeyEntityToDBOMapper.map(AccessKeyDtoToEntityMapper.map(accessKeyDTO))
}
