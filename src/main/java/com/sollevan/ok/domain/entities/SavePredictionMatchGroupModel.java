package com.sollevan.ok.domain.entities;

/**
 * Payload of the prediction server's reply; no screen reads its fields yet.
 */
public class SavePredictionMatchGroupModel {
}
