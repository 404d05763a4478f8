package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * The rights of one member grade.
 */
public class PerGradeDetailVo implements Serializable {
}
