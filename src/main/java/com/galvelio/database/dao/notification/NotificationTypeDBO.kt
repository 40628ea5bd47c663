/*
 * Lists notification kinds. NotificationsDaoImpl stores an entry's name as text in the
 * notification type column.
 */
package com.galvelio.database.dao.notification

enum class NotificationTypeDBO {

    UPDATE,
    ACCESSORIES_AVAILABLE,
    GO_TO_INSTRUCTION
}
