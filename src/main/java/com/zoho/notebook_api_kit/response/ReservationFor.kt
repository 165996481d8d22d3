/*
 * Serializable record of a reserved flight: carrier, airports, arrival and departure times kept as
 * strings, flight number and booked tickets.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReservationFor(
    val airline: Airline? = null,
    val arrivalAirport: ArrivalAirport? = null,
    val arrivalTime: String? = null,
    val departureAirport: DepartureAirport? = null,
    val departureTime: String? = null,
    val flightNumber: String? = null,
    val reservedTickets: List<ReservedTicket>? = null,
    @SerialName("@type")
    val type: String? = null
)
