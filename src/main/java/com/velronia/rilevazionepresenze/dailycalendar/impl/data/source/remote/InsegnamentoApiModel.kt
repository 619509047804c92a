package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

/**
 * Oggetto che rappresenta una lezione predefinita.
 * */
data class InsegnamentoApiModel(
    val numrec: Int?,
    val des_insegnamento: String?,
    val data_evento: String?, // TODO: specificare il formato
    val ora_inizio: String?, // TODO: specificare il formato
    val ora_fine: String?, // TODO: specificare il formato
    val cod_aula: Int?,
    val des_aula: String?,
    val cod_docente: Int?,
    val cog_nom_docent: String?,
)
