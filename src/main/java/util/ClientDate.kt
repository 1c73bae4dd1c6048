package util

import java.io.Serializable
import java.util.Date

/**
 * The device's own date, kept beside a PIN subscription (SuscripcionPin.fechaCliente).
 */
class ClientDate(var fecha: Date = Date()) : Serializable
