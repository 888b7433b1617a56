/*
 * One forecast entry with text temperatures and date, plus an optional ImageWeather.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class WeatherForecast(
    var highTemperature:String?=null,
    var lowTemperature:String?=null,
    var date:String?=null,
    var image: ImageWeather?=null
)
